/*
 * Looks up a key on index 2 of postunderwrt with great(key). It prints the found policyNo when
 * that equals the key, "Not Found" when it differs, and nothing when great fails.
 */
package rte.bl.underwrite.postunderwrite;

import manit.Mrecord;

import utility.cfile.CFile;

public class SearchPolicyNo {
	public SearchPolicyNo(String key) throws Exception {
		Mrecord postunw = CFile.opens("postunderwrt@cunderwrite");
		postunw.start(2);
		if(postunw.great(key)) {
			if(postunw.get("policyNo").equals(key)) {
				System.out.println(postunw.get("policyNo"));
			}
			else {
				System.out.println("Not Found");
			}
		}
	}
	public static void main(String[] p) {
		try {
			SearchPolicyNo no = 
				new SearchPolicyNo(p[0]);
		}
		catch(Exception e) {
			System.out.println("error : "+e.getMessage());
		}
	}
}
