package utility.cfile;

/**
 * The layout of a report temp file, named by class name in a report request: a subclass
 * gives its fields in defineLayout() and has a public no-arg constructor.
 */
public abstract class TempField extends RRecord
{
}
