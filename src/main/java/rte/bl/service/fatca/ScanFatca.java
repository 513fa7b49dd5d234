package rte.bl.service.fatca;

/**
 * The FATCA scanner as the service module names it: the balances and payments of one reference
 * for a calculation date, worked out by the underwriting FATCA scanner.
 */
public class ScanFatca extends rte.bl.underwrite.fatca.ScanFatca
{
}
