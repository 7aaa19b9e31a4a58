package unnamed

/**
 * Serves the view /nameExplorer/index: the submitted params are the form's `source`; a given
 * scientific name is looked up with the rest of the form as its context.
 */
class NameExplorerController {
    def nameMatchingService

    def index() {
        def source = params
        def result = source.scientificName?.trim() ? nameMatchingService.match(source) : null
        [source: source, result: result, issues: result?.issues]
    }
}
