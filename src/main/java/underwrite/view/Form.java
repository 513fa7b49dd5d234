package underwrite.view;

/**
 * Codes of the blank forms that are drawn by program (BlankForm.drawForm); every other code is
 * read from a .form file of that name. Codes ending in Q are questionnaires.
 */
public class Form {
	/**
	 * Codes are matched as strings. A new code drawn by program also needs its case in
	 * BlankForm.drawForm, or it is looked for as a .form file.
	 */
	public static final String DISCLOSE = "DISC";		// consent to disclose medical history (adult)
	public static final String DISCLOSE_CH = "DISCCH";	// the same for a minor
	public static final String OLD_PE = "OLDPE";		// request to use an earlier medical examination
	public static final String CORONARY = "CORQ";		// coronary heart disease questionnaire
	public static final String ADDQ = "ADDQ";		// further health questions
	public static final String UTOQ = "UTOQ";		// uterus operation questions
	public static final String EMPQ = "EMPQ";		// employer statement
	public static final String HPTQ = "HPTQ";		// further statement for a high sum insured
	public static final String GHTH = "GHTH";		// health certification of the insured
	public static final String AUTH = "AUTH";		// power of attorney
	public static final String OCC = "OCC";			// facts about the insured's occupation
	public static final String ACCD = "ACCD";		// consent to a change of the contract start date
	public static final String SAIL = "SAIL";		// further record for seafarers
	public static final String STDF = "STDF";		// further record for work or study abroad
}
