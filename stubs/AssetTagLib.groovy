/* Stand-in for the asset-pipeline plugin's asset:stylesheet tag (not served): links /assets/<src>. */
import grails.artefact.TagLibrary

class AssetTagLib implements TagLibrary {
    static namespace = 'asset'

    Closure stylesheet = { attrs -> out << "<link rel=\"stylesheet\" href=\"/assets/${attrs.src}\"/>" }
}
