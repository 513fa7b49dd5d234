package utility.claim;

/**
 * ClaimException of package utility.claim: the members the program calls. The callers show no rule for the values,
 * so each answers an empty value (blank text, false, zero, an empty list) until its data source is known.
 */
public class ClaimException extends Exception {

	public ClaimException()
	{
		super();
	}

	public ClaimException(String message)
	{
		super(message);
	}
}
