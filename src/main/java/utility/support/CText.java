package utility.support;

/**
 * Pairs an ID class (public static constants, e.g. utility.underwrite.MessageID) with a text
 * class holding fields of the same names (e.g. utility.underwrite.MessageText). A field name
 * links an ID value to its text. Unknown names or values give "".
 */
public class CText {

	/**
	 * Blank class names make every lookup give "".
	 */
	private String idClass = "";
	private String textClass = "";

	public CText()
	{
	}

	public CText(String idClass, String textClass)
	{
		this.idClass = idClass;
		this.textClass = textClass;
	}

	/**
	 * Text of the field named fieldName in the text class; when the text class has no such field,
	 * the text its getText gives for the ID of that name (CClass.getText).
	 */
	public String getDesc(String fieldName)
	{
		// getText is used only when the text class lacks the field but the ID class holds it with
		// a non-blank value.
		if (fieldName != null && textClass.length() > 0 && CClass.getFieldValue(textClass, fieldName) == null && getID(fieldName).length() > 0)
			return CClass.getText(textClass, getID(fieldName));
		// Otherwise the field's own text, or "".
		return value(textClass, fieldName);
	}

	/** Text paired with the ID value id. */
	public String getDescByID(String id)
	{
		String name = getFieldByID(id);
		// An ID no field holds gives "".
		return name.length() == 0 ? "" : getDesc(name);
	}

	/** Name of the ID field whose value is id. */
	public String getFieldByID(String id)
	{
		return CClass.getFieldName(idClass, id);
	}

	/** ID value of the field named fieldName. */
	public String getID(String fieldName)
	{
		return value(idClass, fieldName);
	}

	private static String value(String className, String fieldName)
	{
		// A null name or blank class gives "" without reflection.
		if (fieldName == null || className.length() == 0)
			return "";
		Object o = CClass.getFieldValue(className, fieldName);
		return o == null ? "" : o.toString();
	}
}
