package utility.service;

/**
 * ServiceException of package utility.service: the members the program calls. The callers show no rule for the values,
 * so each answers an empty value (blank text, false, zero, an empty list) until its data source is known.
 */
public class ServiceException extends Exception {

	public ServiceException()
	{
		super();
	}

	public ServiceException(String message)
	{
		super(message);
	}
}
