/*
 * Server names that the service wrappers in this package pass first to PublicRte. Each module has
 * one BL_ and one SEARCH_ entry, except universal, which has only BL_. The fields have package
 * access, so only classes in this package can read them.
 */
package rte.bl.underwrite.servicerequest.external;

public class ConfigServerName {

	// branch module
	final static String BL_BRANCH = "blbranch" ;

	final static String SEARCH_BRANCH = "searchbranch" ;

	// claim module
	final static String BL_CLAIM = "blclaim" ;
	final static String SEARCH_CLAIM = "searchclaim" ;

	// mortgage module
	final static String BL_MORTGAGE = "blgrouplife" ;
	final static String SEARCH_MORTGAGE = "searchgrouplife" ;

	// policy module
	final static String BL_POLICY = "blmaster" ;
	final static String SEARCH_POLICY = "searchmaster" ;

	// receipt module
	final static String BL_RECEIPT = "blreceipt" ;
	final static String SEARCH_RECEIPT = "searchreceipt" ;

	// sales structure
	final static String BL_SALES_STRUCTURE = "blsales" ;
	final static String SEARCH_SALES_STRUCTURE = "searchsales" ;

	//unitlink
	final static String BL_UNITLINK = "blunitlink" ;
	final static String SEARCH_UNITLINK = "searchunitlink" ;

	//underwrite
	final static String BL_UNDERWRITE = "blcunderwrite" ;
	final static String SEARCH_UNDERWRITE = "searchcunderwrite" ;
	
	//service 
	final static String BL_SERVICE = "blservice";
	final static String SEARCH_SERVICE = "searchservice";
	//universal
	final static String BL_UNIVERSAL = "bluniversal" ;
	
}
