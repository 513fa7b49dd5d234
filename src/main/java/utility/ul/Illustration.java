package utility.ul;

/**
 * Illustration of package utility.ul: the members the program calls. The callers show no rule for the values,
 * so each answers an empty value (blank text, false, zero, an empty list) until its data source is known.
 */
public class Illustration extends FncIllustration {

}
