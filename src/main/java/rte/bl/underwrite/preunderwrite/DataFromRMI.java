package rte.bl.underwrite.preunderwrite;

/**
 * The pre-underwriting check of an application's history as the underwriting service runs it
 * by this name: the current version of the check, DataFromRMI_V57.
 */
public class DataFromRMI extends DataFromRMI_V57
{
}
