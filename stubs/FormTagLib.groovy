/*
 * Stand-in for the g: tags of the Grails GSP plugin (not served) that the page calls: message,
 * textField, form, actionSubmit and fieldValue. g:message reads messages.properties through
 * Spring's MessageSource.
 */
import grails.artefact.TagLibrary
import org.springframework.context.MessageSource

class FormTagLib implements TagLibrary {
    static namespace = 'g'
    MessageSource messageSource

    Closure message = { attrs -> out << messageSource.getMessage(attrs.code, null, attrs.code, Locale.ENGLISH) }

    Closure textField = { attrs -> out << "<input type=\"text\"${attributes(attrs)}/>" }

    Closure form = { attrs, body -> out << "<form action=\"/${attrs.controller}\" method=\"post\">" << body() << '</form>' }

    Closure actionSubmit = { attrs ->
        out << "<input type=\"submit\"${attributes(name: '_action_' + attrs.action, value: attrs.value, class: attrs.class)}/>"
    }

    Closure fieldValue = { attrs -> if (attrs.bean?.getAt(attrs.field) != null) out << attrs.bean[attrs.field].toString().encodeAsHTML() }

    static String attributes(Map attrs) {
        attrs.findAll { it.value != null }.collect { " ${it.key}=\"${it.value.toString().encodeAsHTML()}\"" }.join('')
    }
}
