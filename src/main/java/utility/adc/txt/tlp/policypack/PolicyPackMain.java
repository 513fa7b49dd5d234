package utility.adc.txt.tlp.policypack;

/**
 * PolicyPackMain of package utility.adc.txt.tlp.policypack: the members the program calls. The callers show no rule for the values,
 * so each answers an empty value (blank text, false, zero, an empty list) until its data source is known.
 */
public class PolicyPackMain {

	public static String decideSendDate(String a0)
	{
		return "";
	}
}
