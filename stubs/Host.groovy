/*
 * Stand-in for the Grails application that hosts the plugin (its web boot, controllers and data
 * binding are not served): a JDK HTTP server on localhost that routes /nameExplorer[/index] to
 * NameExplorerController with the request's params and renders the view through the served GSP
 * runtime, inside the layout that the page names.
 */
import com.opensymphony.module.sitemesh.RequestConstants
import com.sun.net.httpserver.HttpServer
import grails.core.DefaultGrailsApplication
import org.grails.encoder.impl.StandaloneCodecLookup
import org.grails.gsp.GroovyPageMetaInfo
import org.grails.gsp.GroovyPageTemplate
import org.grails.gsp.GroovyPagesMetaUtils
import org.grails.gsp.GroovyPagesTemplateEngine
import org.grails.plugins.web.taglib.RenderTagLib
import org.grails.plugins.web.taglib.SitemeshTagLib
import org.grails.web.pages.StandaloneTagLibraryLookup
import org.grails.web.servlet.mvc.GrailsWebRequest
import org.grails.web.sitemesh.GSPSitemeshPage
import org.grails.web.sitemesh.GrailsLayoutView
import org.springframework.context.support.GenericApplicationContext
import org.springframework.context.support.ResourceBundleMessageSource
import org.springframework.mock.web.MockHttpServletRequest
import org.springframework.mock.web.MockHttpServletResponse
import org.springframework.mock.web.MockServletContext
import org.springframework.web.context.request.RequestContextHolder
import unnamed.NameExplorerController
import unnamed.NameExplorerTagLib
import unnamed.gsp_name_explorer_plugin_nameExplorerindex_gsp

class Host {
    static ConfigObject defaults() { new ConfigSlurper().parse(Host.getResource('/NameExplorerDefaultConfig.groovy')) }

    def context = new GenericApplicationContext()
    def application = new DefaultGrailsApplication()
    def service = new NameMatchingService()
    GroovyPageMetaInfo page
    GroovyPagesTemplateEngine layouts

    Host(ConfigObject config = defaults()) {
        context.beanFactory.registerSingleton('codecLookup', new StandaloneCodecLookup().tap { afterPropertiesSet() })
        context.refresh()
        application.config = config
        application.mainContext = context
        def messages = new ResourceBundleMessageSource(basename: 'messages', defaultEncoding: 'UTF-8')
        def lookup = new StandaloneTagLibraryLookup(grailsApplication: application, applicationContext: context,
            tagLibInstances: [new SitemeshTagLib(), new RenderTagLib(), new FormTagLib(messageSource: messages), new AssetTagLib(), new NameExplorerTagLib()])
        lookup.afterPropertiesSet()
        ['g', 'sitemesh', 'asset', 'ne'].each { lookup.registerNamespaceDispatcher(it) }
        page = new GroovyPageMetaInfo(gsp_name_explorer_plugin_nameExplorerindex_gsp)
        page.tagLibraryLookup = lookup
        page.grailsApplication = application
        page.initialize()
        GroovyPagesMetaUtils.registerMethodMissingForGSP(gsp_name_explorer_plugin_nameExplorerindex_gsp, lookup)
        layouts = new GroovyPagesTemplateEngine(tagLibraryLookup: lookup, applicationContext: context)
        layouts.afterPropertiesSet()
    }

    /** Answers one request as [status, content type, text]. */
    List handle(String path, String query, String body) {
        if (path == '/assets/explorer.css') return [200, 'text/css', Host.getResource(path).getText('UTF-8')]
        if (!(path in ['/nameExplorer', '/nameExplorer/index'])) return [404, 'text/plain', 'Not found']
        // Body values replace query values of the same name, and the body is read as a form
        // whatever the method or content type; a servlet container keeps both values and parses a
        // form body only for form-encoded POSTs.
        def params = decode(query) + decode(body)
        def controller = new NameExplorerController(nameMatchingService: service)
        controller.metaClass.getParams = { -> params }
        [200, 'text/html;charset=UTF-8', render(controller.index())]
    }

    /**
     * A repeated name keeps only its last value here, whereas Grails params hold all of its
     * values.
     */
    static Map decode(String form) {
        (form ?: '').split('&').findAll().collectEntries {
            (it.split('=', 2) as List).collect { URLDecoder.decode(it, 'UTF-8') } + [''] as List
        }
    }

    String render(Map model) {
        def request = new MockHttpServletRequest()
        RequestContextHolder.requestAttributes = new GrailsWebRequest(request, new MockHttpServletResponse(), new MockServletContext(), context)
        def sitemesh = new GSPSitemeshPage()
        request.setAttribute(GrailsLayoutView.GSP_SITEMESH_PAGE, sitemesh)
        def out = new StringWriter()
        new GroovyPageTemplate(page).make(model + [grailsApplication: application]).writeTo(out)
        String layout = sitemesh.getProperty('meta.layout')
        if (!layout) return out
        request.setAttribute(RequestConstants.PAGE, sitemesh)
        out = new StringWriter()
        def text = Host.getResource("/grails-app/views/layouts/${layout}.gsp").getText('UTF-8')
        layouts.createTemplate(text, layout).make([grailsApplication: application]).writeTo(out)
        out
    }

    static void main(String[] args) {
        def host = new Host()
        int port = Integer.getInteger('port', 8080)
        def server = HttpServer.create(new InetSocketAddress('localhost', port), 0)
        server.createContext('/') { exchange ->
            def uri = exchange.requestURI
            def (status, type, text) = host.handle(uri.path, uri.rawQuery, exchange.requestBody.getText('UTF-8'))
            byte[] bytes = text.getBytes('UTF-8')
            exchange.responseHeaders.add('Content-Type', type)
            exchange.sendResponseHeaders(status, bytes.length)
            exchange.responseBody.withStream { it.write(bytes) }
        }
        server.start()
        println "Name Explorer: http://localhost:${port}/nameExplorer/index"
    }
}
