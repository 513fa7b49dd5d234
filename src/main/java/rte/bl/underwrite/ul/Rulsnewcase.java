/*
 * Declares the fixed field layout of a new-case record. Each field call gives a name, a type
 * letter, a width and a fourth count that is zero throughout this layout. Fields occupy the record
 * in the order they are declared.
 */
package rte.bl.underwrite.ul;

import utility.cfile.RRecord;

public class Rulsnewcase extends RRecord{
	public void defineLayout(){
		 field("branch", 'T', 3, 0);
		 field("policyType", 'T', 1, 0);
		 field("xPolicyNo", 'T', 8, 0);
		 field("acdate", 'T', 8, 0);
		 field("sequence", 'T', 1, 0);
		 field("name", 'T', 40, 0);
		 // Sum and premium are 'N' fields with a zero fourth argument, unlike the amount fields in
		 // the accounting layout.
		 field("sum", 'N', 9, 0);
		 field("premium", 'N', 9, 0);
		 field("submitNo", 'T', 12, 0);
		 field("tempRpNo", 'T', 12, 0);
		 field("accountFlag", 'T', 1, 0);
		 field("planTypeFlag", 'T', 1, 0);
		 field("documentDate", 'T', 8, 0);
		 field("documentNo", 'T', 5, 0);
		 field("forBranch", 'T', 3, 0);
		 field("receivePolBranch",'T',3,0);
		 field("reserve", 'T', 2, 0);		 
	}
}
