/*
 * Prints and counts application histories for every sales record whose status is not "C". It reads
 * applications from a key built from the sales ID, "N" and a fixed suffix. An application is shown
 * only when its insured record exists and its plan is not an industrial, PA or single premium
 * plan. The total is printed at the end.
 */
package rte.bl.underwrite.privilege;

import insure.PlanType;

import layout.underwrite.Ihistory;

import manit.Mrecord;

import rte.bl.underwrite.checker.PsHistory;

import utility.cfile.CFile;

public class SearchTMCCase
{
public static void main(String[] args)
{
	try
	{
		new SearchTMCCase();
	}
	catch	(Exception exception)
	{
		System.out.println("Exception "+exception.getMessage());
	}
}
private SearchTMCCase() throws Exception
{
	Mrecord			sales		= CFile.opens("cunderwrite","privilege_sales");
	Mrecord			application	= CFile.opens("cbranch","nbapplication");
	Mrecord			insured		= CFile.opens("cbranch","nbinsured");
	Ihistory		ihistory	= null;
	PsHistory		history		= new PsHistory();
	application.start(2);
	
	int i = 0;
	for	(boolean b = sales.first();
		b;
		b = sales.next())
	{
		
		if	(sales.get("status").compareTo("C") != 0) 
		{
			// The walk stops at the first application whose sales ID differs from the current
			// sales record.
			for	(b = application.equalGreat(sales.get("salesID")+"N"+"25530701");
				b && application.get("salesID").compareTo(sales.get("salesID")) == 0;
				b = application.next())
				{				
					if	 (insured.equal(application.get("tempPolicyNo"))
					 &&	 !PlanType.isIndustrialPlan(application.get("planCode"))
				 	 &&	 !PlanType.isPAPlan(application.get("planCode"))
				 	 &&	 !PlanType.isSinglePremiumPlan(application.get("planCode")))
					{
						 ihistory = history.searchHistory(application,insured);
						 System.out	.println(application.get("tempPolicyNo"));
						 ihistory.showHistory();
						 i++;
					}					
				}
		
		}
	}
	System.out.println("COUNT = "+i);
}
}
