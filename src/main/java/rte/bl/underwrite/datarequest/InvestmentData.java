/*
 * Declares an empty class with only a no-argument constructor.
 */
package rte.bl.underwrite.datarequest;

public class InvestmentData
{
	public InvestmentData()
	{
	}
}
