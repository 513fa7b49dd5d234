package utility.text;

import utility.support.CodeGroups;

/**
 * Beneficiary relationship codes and names. The code list is data: CodeGroups key
 * "relationship.codes" holds code=name pairs in print order; the groups "relationship.Close"
 * (close family), "relationship.Check" (to be checked), "relationship.BranchAuthorized" and
 * "relationship.Pch60" name codes by kind.
 */
public class RelationshipCode {

	public static final String CREDITOR_COMMENT = "\u0e40\u0e08\u0e49\u0e32\u0e2b\u0e19\u0e35\u0e49";
	public static final String EMPLOYER_COMMENT = "\u0e19\u0e32\u0e22\u0e08\u0e49\u0e32\u0e07";

	/** {code, name} in print order. */
	public static String[][] relationship = pairs();

	static String[][] pairs()
	{
		String[] s = CodeGroups.codes("relationship.codes");
		String[][] r = new String[s.length][2];
		for (int i = 0; i < s.length; i++) {
			// Splits at the first '=': "01=A=B" gives {"01", "A=B"}, and an entry without '=' is a
			// code with an empty name.
			int k = s[i].indexOf('=');
			r[i][0] = k < 0 ? s[i] : s[i].substring(0, k);
			r[i][1] = k < 0 ? "" : s[i].substring(k + 1);
		}
		return r;
	}

	public static String getRelationshipName(String code)
	{
		// Codes are compared trimmed and exactly; a null or unknown code gives "".
		String c = code == null ? "" : code.trim();
		for (int i = 0; i < relationship.length; i++)
			if (relationship[i][0].equals(c))
				return relationship[i][1];
		return "";
	}

	public static boolean isCloseRelation(String code)
	{
		// The relationship list is built once, when the class loads, while these group checks ask
		// CodeGroups on each call.
		return CodeGroups.in("relationship.Close", code);
	}

	public static boolean isCheckRelation(String code)
	{
		return CodeGroups.in("relationship.Check", code);
	}

	/** True when a branch may accept the relationship without head office. */
	public static boolean branchAuthorized(String code)
	{
		// A close relation is always branch-authorized, whether or not it is in the
		// BranchAuthorized group.
		return CodeGroups.in("relationship.BranchAuthorized", code) || isCloseRelation(code);
	}

	public static boolean requiredPch60(String code)
	{
		return CodeGroups.in("relationship.Pch60", code);
	}

	/**
	 * Document needed for a beneficiary: none (null, as RteCheckDoc tests it) for a close relation
	 * or the same last name as the insured, else a letter of the relationship ("1").
	 */
	public static String requiredDocument(String code, String personFlag, String insuredLastName, String lastName)
	{
		if (isCloseRelation(code))
			return null;
		// The last names are compared after trimming only, so case and inner spaces count; a
		// missing name on either side needs the letter.
		if (insuredLastName != null && lastName != null && insuredLastName.trim().equals(lastName.trim()))
			return null;
		return "1";
	}
}
