/*
 * Stand-in for the name-matching service (not served): matches a scientific name over the small
 * taxonomy in taxonomy.csv, a tree of names with ids, ranks and nested-set left/right, resolves a
 * synonym to its accepted name, and notes where the given classification disagrees with the match.
 */
class NameMatchingService {
    static final List RANKS = ['kingdom', 'phylum', 'class', 'order', 'family', 'genus']
    /** The request param of each given value, and the result key that it is checked against. */
    static final Map GIVEN = [kingdom: 'kingdom', phylum: 'phylum', clazz: 'classs', order: 'order', family: 'family',
                              genus: 'genus', rank: 'rank', scientificNameAuthorship: 'scientificNameAuthorship']
    Map<String, Map> names = [:]

    NameMatchingService() {
        NameMatchingService.getResource('/taxonomy.csv').eachLine('UTF-8') { String line ->
            if (line.startsWith('#')) return
            def (id, parent, accepted, rank, name, authorship) = line.split(',', 6) as List
            names[id] = [id: id, parent: parent, accepted: accepted, rank: rank, name: name, authorship: authorship]
        }
        int edge = 0
        Closure number
        number = { Map node ->
            node.lft = ++edge
            names.values().findAll { it.parent == node.id }.each(number)
            node.rgt = ++edge
        }
        names.values().findAll { !it.parent && !it.accepted }.each(number)
    }

    Map match(Map source) {
        String given = source.scientificName.trim().replaceAll(/\s+/, ' ')
        Map found = names.values().find { it.name.equalsIgnoreCase(given) }
        Map result = [success: found != null, nameType: given.split(' ').size() > 2 ? 'infraspecific' : 'scientific']
        if (!found) return result
        Map taxon = found.accepted ? names[found.accepted] : found
        result += [scientificName: taxon.name, taxonConceptID: taxon.id, scientificNameAuthorship: taxon.authorship,
                   rank: taxon.rank, lft: taxon.lft, rgt: taxon.rgt, matchType: found.name == given ? 'exact' : 'canonical',
                   synonymType: found.accepted ? 'synonym' : 'accepted']
        for (Map node = taxon; node; node = names[node.parent]) {
            if (node.rank in RANKS) {
                result[node.rank == 'class' ? 'classs' : node.rank] = node.name
                result[node.rank + 'ID'] = node.id
            }
        }
        List notes = found.accepted ? ["${found.name} is a synonym of ${taxon.name}"] : []
        GIVEN.each { param, key ->
            String value = source[param]?.trim()
            if (value && !value.equalsIgnoreCase(result[key] ?: '')) {
                notes << "${[clazz: 'class', scientificNameAuthorship: 'authorship'].get(param, param)} ${value} given, ${result[key] ?: 'none'} matched"
            }
        }
        result + [issues: notes.join('; ')]
    }
}
