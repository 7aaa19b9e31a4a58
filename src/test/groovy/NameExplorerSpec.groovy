/*
 * Drives the plugin end to end through Host, sending params as a query string or a form body and
 * checking the returned HTML by substring.
 */
import spock.lang.Shared
import spock.lang.Specification

class NameExplorerSpec extends Specification {
    @Shared Host host = new Host()

    /**
     * Index 2 of handle's [status, type, text] is the HTML; the status and type are not checked.
     */
    String page(String query, String body = null) { host.handle('/nameExplorer/index', query, body)[2] }

    def 'the blank page shows the lookup form inside the layout'() {
        when:
        String html = page(null)

        then:
        html.contains('<link rel="stylesheet" href="/assets/explorer.css"/>')
        html.contains('<div class="container">')
        html.contains('<label for="scientificName" class="col-form-label col-sm-4 col-md-2">Scientific name <span class="required">*</span></label>')
        html.contains('name="scientificNameAuthorship"')
        html.contains('placeholder="e.g. Felidae"')
        !html.contains('Metrics')
    }

    def 'a posted name shows its classification, metrics and the notes on what was given'() {
        when:
        String html = page(null, 'scientificName=felis+leo&scientificNameAuthorship=%3Cb%3EL.%3C%2Fb%3E&family=Canidae')

        then:
        html.contains('value="felis leo"')
        // The authorship is posted URL-encoded as <b>L.</b> and must come back escaped, both in
        // the field value and in the notes below.
        html.contains('value="&lt;b&gt;L.&lt;/b&gt;"')
        html.contains('<div class="match"><a href="7">Panthera leo</a>')
        html.contains('<div class="match">(Linnaeus, 1758)</div>')
        html.contains('<div class="match"><a href="5">Felidae</a></div>')
        html.contains('<div class="match">species</div>')
        // 'felis leo' matches 'Felis leo' only when case is ignored, so the match type is
        // canonical, not exact.
        html.contains('<tr><th>Match type</th><td>canonical</td></tr>')
        html.contains('<tr><th>Left</th><td>7</td></tr>')
        html.contains('<tr><th>Right</th><td>8</td></tr>')
        html.contains('Felis leo is a synonym of Panthera leo; family Canidae given, Felidae matched; authorship &lt;b&gt;L.&lt;/b&gt; given')
        !html.contains('No match found')
    }

    def 'a name that is not in the taxonomy is reported as not found'() {
        expect:
        page('scientificName=Nothing+here').contains('<span class="not-found">No match found</span>')
    }

    def 'a blank name is not looked up'() {
        expect:
        !page('scientificName=+&family=Felidae').contains('Metrics')
    }

    def 'a true fluidLayout picks the full-width container'() {
        expect:
        new Host(Host.defaults().tap { skin.fluidLayout = true }).handle('/nameExplorer', null, null)[2]
            .contains('<div class="container-fluid">')
    }

    def 'nameLink links the name to its id, writes the name alone without one, and nothing without a name'() {
        expect:
        host.layouts.createTemplate('<ne:nameLink name="${name}" id="${id}"/>', 'link').make(name: name, id: id)
            .writeTo(new StringWriter()).toString() == html

        where:
        name   | id   | html
        'A<b>' | 'x1' | '<a href="x1">A&lt;b&gt;</a>'
        'A'    | null | 'A'
        null   | 'x1' | ''
    }
}
