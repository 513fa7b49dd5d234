/*
 * Reads one application from the appln<yymm>@cunderwrite file and returns a Vector with its birth
 * date, effective date, age at the effective date and age today. When the two ages differ, it
 * steps day by day from the effective date up to today. It counts the days on which the age
 * differs from the age at application. That count is padded up to 15 by moving the date further,
 * and the count and resulting date are appended. A missing application throws "not found".
 */
package rte.bl.underwrite.preunderwrite;

import insure.Insure;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;

/**
 * Class name TestConfirmTempBook.
 *
 *
 */
public class TestConfirmTempBook extends Mrte
{
  /**
   * Method paramOK.
   */
  public boolean paramOK(Object param)
  {
    return CheckParam.checkObjectArray(param, 2);
  }
  
      
  public Object result(Object param) throws Exception
  {
	  // yymm comes from index 0 and the application number from index 1.
	  String[] appList = (String[])param;
	  String yymm = appList[0];
	  String appNo = appList[1];
	  System.out.println("YYMM : "+yymm+"  appNo : "+appNo);
	  // The file name is built from yymm, so each month's applications sit in their own file.
	  Mrecord appln = CFile.opens("appln"+yymm+"@cunderwrite");
	  boolean suc = appln.equal(appNo);
	  if(!suc){
		  throw new Exception("not found");
	  }
	  Vector v = new Vector();
	  String currentDate = DateInfo.sysDate();
	  String ageAsOfApp = Insure.getAge(appln.get("birthDate"), appln.get("effectiveDate"));
	  String ageAsOfCurrent = Insure.getAge(appln.get("birthDate"), currentDate);
	  System.out.println("AGE1 : "+ageAsOfApp+"    AGE2 : "+ageAsOfCurrent);
	  v.addElement(appln.get("birthDate"));
	  v.addElement(appln.get("effectiveDate"));
	  
	  v.addElement(ageAsOfApp);
	  v.addElement(ageAsOfCurrent);
	  
	  int countDay  = 0;
	  
	  if(M.cmps(ageAsOfApp,ageAsOfCurrent)!=0){
		  System.out.println("อายุเปลี่ยน");
		  String nextDate = null;
		  
		  nextDate = appln.get("effectiveDate");
		  // The walk starts at the effective date and advances one day at a time until nextDate is
		  // no longer before currentDate.
		  while(M.cmps(nextDate, currentDate)<0){
			  nextDate = DateInfo.nextDay(nextDate,1);
			  String age1 = Insure.getAge(appln.get("birthDate"), nextDate);
			  if(M.cmps(ageAsOfApp,age1)!=0) countDay++;
			  
			  System.out.println(DateInfo.formatDate(1,appln.get("birthDate"))+" "+"("+nextDate+")"+age1+"  "+countDay);
		  } 
		  
		  System.out.println("countDay : "+countDay);
		  
		  System.out.println("effDate : "+nextDate);
		  
		  // For example, if countDay ends at 10, the loop adds 5 days to nextDate and raises
		  // countDay to 15. A count above 15 is left unchanged.
		  if(countDay <=15 ){
			  while(countDay < 15){
				  countDay++;
				  nextDate = DateInfo.nextDay(nextDate,1);
			  }
			  
			  System.out.println("effDate : "+nextDate);
		  }
		  
		  // The Vector has six elements when the age changed and four otherwise.
		  v.addElement(countDay);
		  v.addElement(nextDate);
	  }
	  System.out.println("v.size() : "+v.size());
	  return v;
  }
  
  	public static void main(String[] args) 
  	{
		try
		{
			new TestConfirmTempBook().result(new String[]{args[0],args[1]});
		}
		catch(Exception e)
		{
			System.out.println("Error : "+e.getMessage());
		}
	}
  
}
