package unnamed

import grails.artefact.TagLibrary

class NameExplorerTagLib implements TagLibrary {
    static namespace = 'ne'

    /** A link to `id` showing `name`; the name alone when there is no id; nothing without a name. */
    Closure nameLink = { attrs ->
        if (!attrs.name) return
        String name = attrs.name.toString().encodeAsHTML()
        out << (attrs.id ? "<a href=\"${attrs.id.toString().encodeAsHTML()}\">${name}</a>" : name)
    }
}
