package unnamed;

/**
 * The service module's CalPremAndInt as the renewal premium classes name it (the
 * classes of package rte.bl.service they were written against); they hold it as a field only.
 */
public class CalPremAndInt
{
}
