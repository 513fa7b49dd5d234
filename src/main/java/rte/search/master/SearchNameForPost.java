package rte.search.master;

import rte.search.underwrite.master.SearchMasterName;

/**
 * The insured's name of a policy, for post (as the SearchMasterName task). Parameter: {Integer 1,
 * policy number}. Result: Vector {prename, first name, last name} (empty when the policy or name is
 * not found).
 */
public class SearchNameForPost extends SearchMasterName
{
}
