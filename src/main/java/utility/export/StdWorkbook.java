package utility.export;

/**
 * StdWorkbook of package utility.export: the members the program calls. The callers show no rule for the values,
 * so each answers an empty value (blank text, false, zero, an empty list) until its data source is known.
 */
public class StdWorkbook {

}
