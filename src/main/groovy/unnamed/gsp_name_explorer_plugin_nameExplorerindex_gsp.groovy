/*
 * Renders a name-lookup page: a form whose fields are pre-filled from `source`, with each field's
 * matched value from `result` shown beside it, then a metrics block when `result` is present.
 * run() writes fixed HTML fragments by index through printHtmlPart and interleaves them with tag
 * calls. The head and body are captured through sitemesh tags, so the layout named by the
 * `skin.layout` config can wrap them. Tag bodies are nested createTagBody closures, so the order
 * of calls inside each closure fixes the order of the output.
 */
package unnamed

import org.grails.gsp.GroovyPage

class gsp_name_explorer_plugin_nameExplorerindex_gsp extends GroovyPage {
    /**
     * Shared by every instance, because init() assigns this same map to jspTags; nothing in this
     * class puts entries into it.
     */
    public static final Map JSP_TAGS = new HashMap()
    public static final String CONTENT_TYPE = 'text/html;charset=UTF-8'
    public static final long LAST_MODIFIED = 1634174177000
    /**
     * Values printed through expressionOut are HTML-escaped, so a `nameType` or `issues` value
     * containing markup shows as text rather than as tags.
     */
    public static final String EXPRESSION_CODEC = 'html'
    public String getGroovyPageFileName() { '/WEB-INF/grails-app/views/nameExplorer/index.gsp' }
    public Object run() {
        Writer expressionOut = getExpressionOut()
        // Called before any capture tag, so the sitemesh head, title and body captures that follow
        // take effect.
        registerSitemeshPreprocessMode()
        printHtmlPart(0)
        // Registers body 1 as this closure; captureHead, called after it with body index 1, is the
        // tag that runs it.
        createTagBody(1,  {->
             printHtmlPart(1)
            // The layout name is read from config on every render; the final -1 means this tag
            // gets no body.
            invokeTag('captureMeta','sitemesh',4,['gsp_sm_xmlClosingForEmptyTag':("/"),'name':("layout"),'content':(grailsApplication.config.skin.layout)],-1)
            printHtmlPart(1)
            createTagBody(2,  {->
                createClosureForHtmlPart(2, 3)
                invokeTag('captureTitle','sitemesh',5,[:],3)
            })
            // wrapTitleTag receives body 2, the closure that captured the title just above.
            invokeTag('wrapTitleTag','sitemesh',5,[:],2)
            printHtmlPart(1)
            invokeTag('stylesheet','asset',6,['src':("explorer.css")],-1)
            printHtmlPart(3)
        })
        invokeTag('captureHead','sitemesh',7,[:],1)
        printHtmlPart(4)
        createTagBody(1,  {->
             printHtmlPart(5)
            // A true `skin.fluidLayout` config value picks the full-width `container-fluid` class;
            // any other value gives `container`.
            expressionOut.print(grailsApplication.config.skin.fluidLayout.toBoolean()?'container-fluid':'container')
            printHtmlPart(6)
            invokeTag('message','g',12,['code':("page.nameExplorer.index.title")],-1)
            printHtmlPart(7)
            invokeTag('message','g',18,['code':("page.label.name")],-1)
            printHtmlPart(8)
            // Body 2 holds every form row and the submit button; g:form below wraps it with the
            // nameExplorer controller as target.
            createTagBody(2,  {->
                 printHtmlPart(9)
                invokeTag('message','g',25,['code':("page.label.scientificName")],-1)
                printHtmlPart(10)
                expressionOut.print(message(code: 'page.label.required'))
                printHtmlPart(11)
                // The `?.` lets the page render empty inputs when no `source` object was passed
                // in, as on a first visit.
                invokeTag('textField','g',31,['id':("scientificName"),'name':("scientificName"),'class':("form-control col-sm-8 col-md-10"),'value':(source?.scientificName),'title':(message(code:'page.label.scientificName.detail')),'placeholder':(message(code:'page.label.scientificName.placeholder'))],-1)
                printHtmlPart(12)
                // The name and id both come from `result` through `?.`, so before any lookup the
                // tag receives nulls.
                invokeTag('nameLink','ne',34,['name':(result?.scientificName),'id':(result?.taxonConceptID)],-1)
                printHtmlPart(13)
                // The not-found message appears only when a result exists and its `success` is
                // falsy; with no result at all, nothing is shown.
                if(result && !result.success) {
                    invokeTag('message','g',35,['code':("page.message.notFound")],-1)
                }
                printHtmlPart(14)
                invokeTag('message','g',41,['code':("page.label.scientificNameAuthorship")],-1)
                printHtmlPart(15)
                invokeTag('textField','g',47,['id':("scientificNameAuthorship"),'name':("scientificNameAuthorship"),'class':("form-control col-sm-8 col-md-10"),'value':(source?.scientificNameAuthorship),'title':(message(code:'page.label.scientificNameAuthorship.detail')),'placeholder':(message(code:'page.label.scientificNameAuthorship.placeholder'))],-1)
                printHtmlPart(16)
                // Authorship is printed as escaped text instead of a nameLink, since `result`
                // supplies no id for it.
                expressionOut.print(result?.scientificNameAuthorship)
                printHtmlPart(17)
                invokeTag('message','g',54,['code':("page.label.kingdom")],-1)
                printHtmlPart(15)
                invokeTag('textField','g',59,['id':("kingdom"),'name':("kingdom"),'class':("form-control col-sm-8 col-md-10"),'value':(source?.kingdom),'placeholder':(g.message(code:'page.label.kingdom.placeholder'))],-1)
                printHtmlPart(16)
                invokeTag('nameLink','ne',62,['name':(result?.kingdom),'id':(result?.kingdomID)],-1)
                printHtmlPart(18)
                invokeTag('message','g',67,['code':("page.label.phylum")],-1)
                printHtmlPart(15)
                invokeTag('textField','g',72,['id':("phylum"),'name':("phylum"),'class':("form-control col-sm-8 col-md-10"),'value':(source?.phylum),'placeholder':(g.message(code:'page.label.phylum.placeholder'))],-1)
                printHtmlPart(16)
                invokeTag('nameLink','ne',74,['name':(result?.phylum),'id':(result?.phylumID)],-1)
                printHtmlPart(19)
                invokeTag('message','g',79,['code':("page.label.class")],-1)
                printHtmlPart(15)
                invokeTag('textField','g',84,['id':("clazz"),'name':("clazz"),'class':("form-control col-sm-8 col-md-10"),'value':(source?.clazz),'placeholder':(g.message(code:'page.label.class.placeholder'))],-1)
                printHtmlPart(16)
                invokeTag('nameLink','ne',86,['name':(result?.classs),'id':(result?.classID)],-1)
                printHtmlPart(20)
                invokeTag('message','g',91,['code':("page.label.order")],-1)
                printHtmlPart(15)
                invokeTag('textField','g',96,['id':("order"),'name':("order"),'class':("form-control col-sm-8 col-md-10"),'value':(source?.order),'placeholder':(g.message(code:'page.label.order.placeholder'))],-1)
                printHtmlPart(16)
                invokeTag('nameLink','ne',98,['name':(result?.order),'id':(result?.orderID)],-1)
                printHtmlPart(21)
                invokeTag('message','g',103,['code':("page.label.family")],-1)
                printHtmlPart(15)
                invokeTag('textField','g',108,['id':("family"),'name':("family"),'class':("form-control col-sm-8 col-md-10"),'value':(source?.family),'placeholder':(g.message(code:'page.label.family.placeholder'))],-1)
                printHtmlPart(16)
                invokeTag('nameLink','ne',110,['name':(result?.family),'id':(result?.familyID)],-1)
                printHtmlPart(22)
                invokeTag('message','g',115,['code':("page.label.genus")],-1)
                printHtmlPart(15)
                invokeTag('textField','g',120,['id':("genus"),'name':("genus"),'class':("form-control col-sm-8 col-md-10"),'value':(source?.genus),'placeholder':(g.message(code:'page.label.genus.placeholder'))],-1)
                printHtmlPart(16)
                invokeTag('nameLink','ne',122,['name':(result?.genus),'id':(result?.genusID)],-1)
                printHtmlPart(23)
                invokeTag('message','g',127,['code':("page.label.rank")],-1)
                printHtmlPart(15)
                invokeTag('textField','g',132,['id':("rank"),'name':("rank"),'class':("form-control col-sm-8 col-md-10"),'value':(source?.rank),'placeholder':(g.message(code:'page.label.rank.placeholder'))],-1)
                printHtmlPart(16)
                // Rank is rendered with fieldValue on the `result` bean instead of nameLink; no
                // rank id is passed.
                invokeTag('fieldValue','g',135,['bean':(result),'field':("rank")],-1)
                printHtmlPart(24)
                // The button submits the form back to the `index` action, so the page and its
                // lookup share one action.
                invokeTag('actionSubmit','g',141,['class':("btn btn-primary"),'action':("index"),'value':(message(code: 'page.label.check'))],-1)
                printHtmlPart(25)
            })
            // Consumes body 2 built above, placing every field and the button inside one form.
            invokeTag('form','g',144,['controller':("nameExplorer")],2)
            printHtmlPart(26)
            // Uses Groovy truth, so a null `result` skips the whole metrics block and only the
            // form is shown.
            if(result) {
                printHtmlPart(27)
                invokeTag('message','g',152,['code':("page.label.metrics")],-1)
                printHtmlPart(28)
                invokeTag('message','g',156,['code':("page.label.nameType")],-1)
                printHtmlPart(29)
                expressionOut.print(result?.nameType)
                printHtmlPart(30)
                invokeTag('message','g',162,['code':("page.label.matchType")],-1)
                printHtmlPart(29)
                expressionOut.print(result?.matchType)
                printHtmlPart(31)
                invokeTag('message','g',167,['code':("page.label.synonymType")],-1)
                printHtmlPart(29)
                expressionOut.print(result?.synonymType)
                printHtmlPart(31)
                invokeTag('message','g',172,['code':("page.label.left")],-1)
                printHtmlPart(32)
                // `lft` and `rgt` are printed as they come from `result`, with no formatting.
                expressionOut.print(result?.lft)
                printHtmlPart(31)
                invokeTag('message','g',177,['code':("page.label.right")],-1)
                printHtmlPart(32)
                expressionOut.print(result?.rgt)
                printHtmlPart(31)
                invokeTag('message','g',182,['code':("page.label.notes")],-1)
                printHtmlPart(32)
                // The notes cell prints `issues`, a separate page variable that does not come from
                // `result`.
                expressionOut.print(issues)
                printHtmlPart(33)
            }
            printHtmlPart(34)
        })
        // Consumes body 1 from the closure above, so sitemesh receives the container, the form and
        // any metrics as the page body.
        invokeTag('captureBody','sitemesh',192,[:],1)
        printHtmlPart(35)
    }
    /**
     * No escaping is applied to static parts or to direct writes on `out`; only expressionOut
     * applies the html codec.
     */
    public static final String OUT_CODEC = 'none'
    public static final String STATIC_CODEC = 'none'

    @Override
    protected void init() {
        // Gives each page instance the shared static tag map before rendering.
        this.jspTags = JSP_TAGS
    }

    public static final String TAGLIB_CODEC = 'none'
}
