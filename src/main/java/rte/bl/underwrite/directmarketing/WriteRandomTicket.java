/*
 * Declares a class that keeps an Isheet, a jxl WritableWorkbook, a DailyByBranchFormat, the
 * UserInfo and a SelectDmticketproDmapp as package-visible fields for its methods to share. The
 * constructor takes two strings, printTotalHeader takes an Isheet and may throw a checked
 * Exception, and main is the entry point. Each of these three bodies throws an Error as soon as it
 * runs, so no instance is ever created and none of the fields is ever assigned.
 */
package rte.bl.underwrite.directmarketing;

import manit.rte.UserInfo;

import rte.bl.underwrite.datarequest.internal.SelectDmticketproDmapp;

import jxl.write.WritableWorkbook;

import utility.cimb.excel.DailyByBranchFormat;
import utility.cimb.excel.Isheet;

public class WriteRandomTicket 
{
	Isheet sheet;
	WritableWorkbook book;
	DailyByBranchFormat fm;
	UserInfo user;
	SelectDmticketproDmapp selTicket;
	
	public WriteRandomTicket ( String tempFile, String realFile )
	{
		throw new Error( "Unresolved compilation problems: \n\tThe declared package \"\" does not match the expected package \"rte.bl.underwrite.directmarketing\"\n\tThe import jxl.write.WritableWorkbook cannot be resolved\n\tWritableWorkbook cannot be resolved to a type\n\tWritableWorkbook cannot be resolved to a type\n\tThe method getWorkbook(String) from the type XC refers to the missing type WritableWorkbook\n\tWritableWorkbook cannot be resolved to a type\n\tThe method getFormat(String) from the type Iformat refers to the missing type WritableCellFormat\n\tThe method getFormat(String) from the type Iformat refers to the missing type WritableCellFormat\n\tThe method getFormat(String) from the type Iformat refers to the missing type WritableCellFormat\n\tThe method getFormat(String) from the type Iformat refers to the missing type WritableCellFormat\n\tThe method getFormat(String) from the type Iformat refers to the missing type WritableCellFormat\n\tThe method getFormat(String) from the type Iformat refers to the missing type WritableCellFormat\n\tThe method getFormat(String) from the type Iformat refers to the missing type WritableCellFormat\n\tThe method getFormat(String) from the type Iformat refers to the missing type WritableCellFormat\n\tWritableWorkbook cannot be resolved to a type\n\tWritableWorkbook cannot be resolved to a type\n\tThe method getFormat(String) from the type Iformat refers to the missing type WritableCellFormat\n\tThe method getFormat(String) from the type Iformat refers to the missing type WritableCellFormat\n\tThe method getFormat(String) from the type Iformat refers to the missing type WritableCellFormat\n\tThe method getFormat(String) from the type Iformat refers to the missing type WritableCellFormat\n\tThe method getFormat(String) from the type Iformat refers to the missing type WritableCellFormat\n\tThe method getFormat(String) from the type Iformat refers to the missing type WritableCellFormat\n\tThe method getFormat(String) from the type Iformat refers to the missing type WritableCellFormat\n\tThe method getFormat(String) from the type Iformat refers to the missing type WritableCellFormat\n" );
	}
	
	private void printTotalHeader ( Isheet sheet ) throws Exception
	{
		throw new Error( "Unresolved compilation problems: \n\tThe method getFormat(String) from the type Iformat refers to the missing type WritableCellFormat\n\tThe method getFormat(String) from the type Iformat refers to the missing type WritableCellFormat\n\tThe method getFormat(String) from the type Iformat refers to the missing type WritableCellFormat\n\tThe method getFormat(String) from the type Iformat refers to the missing type WritableCellFormat\n\tThe method getFormat(String) from the type Iformat refers to the missing type WritableCellFormat\n\tThe method getFormat(String) from the type Iformat refers to the missing type WritableCellFormat\n\tThe method getFormat(String) from the type Iformat refers to the missing type WritableCellFormat\n\tThe method getFormat(String) from the type Iformat refers to the missing type WritableCellFormat\n" );
    }
	
	public static void main ( String[] args )
	{
		throw new Error( "Unresolved compilation problem: \n" );
	}
	
}
