/*
 * Counts applications per branch across twelve consecutive monthly application files and prints
 * one line per branch against a fixed list of figures. The constructor builds a temporary file
 * keyed on branch and scans each month's records into its app counter. It then walks the temporary
 * file in key order, printing each branch beside the sArray entry at the same position, and ends
 * with the summed counts and the number of records read.
 */
package rte.bl.underwrite.report;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.support.DateInfo;

public class InsertCaseHIV2
{
  TempFile tmp ;
  FileOutputStream fout = null ; 
  InsertCaseHIV2(String yymm, String deptNo, String strid) throws Exception
   {
     String[] fn = {"branch","app","uw","p1","claim","p2"} ;
     // The widths follow the order of fn, so app is seven characters wide, the same width as the
     // zero filler used when app is blank.
     int[] fl = {8,7,7,7,7,7} ;
     String[] fk = {"branch"} ;
     
     tmp = new TempFile(fn,fl) ;
     tmp.setNoOfKey(1) ;
     tmp.setKey(0,fk) ;
     
     int k = 0 ;
      
     System.out.println("appln = "+yymm) ;
     for(int j = 0 ; j < 12 ; j++)
     {
       System.out.println("Input = 25"+yymm) ;
       Mrecord fin = CFile.opens("appln"+yymm+"@cunderwrite") ;
       boolean yes = fin.first() ;
       while(yes)
       {
         boolean found = tmp.equal(fin.get("branch")) ;
         if(!found)
         {
           tmp.newRecord() ;
           tmp.initRecord('0') ;
           tmp.set("branch", fin.get("branch")) ;
         }
         
         String s = tmp.get("app").trim() ;
         // A blank app field becomes seven zeros before it is passed to M.inc.
         if(s.trim().length()==0) s = "0000000" ;
         tmp.set("app", M.inc(s)) ;
           
         if(!found) 
           tmp.add() ;
         else
           tmp.update() ;
         
         yes = fin.next() ;
         k++ ;
       }  
       // The "25" prefix turns the four-character yymm into the six-character string passed to
       // DateInfo.nextMonth, and characters 2-6 of the result become the next yymm.
       yymm = DateInfo.nextMonth("25"+yymm).substring(2,6) ;
     }
     
     String[] sArray = {"49",	"23",	"25",	"20",	"19",	"13",	"33",	"17",	"23",	"17",	"23",	"17",	"14",	"15",	"16",	"27",	"19",	"17",	"27",	"14",	"17",	"19",	"17",	"19",	"14",	"22",	"17",	"16",	"15",	"15",	"14",	"15",	"20",	"16",	"15",	"17",	"13",	"14",	"21",	"15",	"18",	"32",	"29",	"22",	"20",	"21",	"19",	"15",	"20",	"34",	"17",	"16",	"16",	"13",	"21",	"20",	"16",	"14",	"15",	"14",	"20",	"18",	"20",	"12",	"15",	"16",	"15",	"17",	"18",	"14",	"16",	"25",	"15",	"15",	"16",	"17",	"14",	"18",	"14",	"16",	"15",	"18",	"13",	"15",	"13",	"15",	"21",	"14",	"17",	"15",	"14",	"13",	"14",	"16",	"16",	"24",	"19",	"16",	"19",	"21",	"18",	"21",	"28",	"14",	"14",	"16",	"16",	"16",	"14",	"15",	"18",	"15",	"15",	"15",	"17",	"15",	"12",	"16",	"17",	"18",	"15",	"19",	"14",	"15",	"15",	"14",	"15",	"14",	"15",	"20",	"17",	"17",	"13",	"14",	"17",	"16",	"21",	"15",	"19",	"29",	"21",	"18",	"19",	"15",	"43",	"27",	"29",	"34",	"15",	"18",	"17",	"22",	"15",	"13",	"20",	"15",	"23",	"18",	"25",	"39",	"16",	"25",	"25",	"12",	"16",	"15",	"14",	"17",	"19",	"18",	"21",	"14",	"13",	"13",	"16",	"15",	"14",	"13",	"17",	"20",	"15",	"22",	"17",	"18",	"16",	"18",	"16",	"16",	"14",	"18",	"13",	"22",	"17",	"22",	"13",	"17",	"26",	"17",	"13",	"16",	"11",	"14",	"19",	"26",	"18",	"22",	"14",	"15",	"12",	"12",	"22",	"15",	"14",	"14",	"15",	"14",	"16",	"17",	"13",	"12",	"21",	"13",	"16",	"20",	"16",	"21",	"17",	"14",	"12",	"19",	"21",	"16",	"24",	"18",	"14",	"16",	"17",	"19",	"17",	"13",	"24",	"15",	"19",	"18",	"26",	"14",	"16",	"17",	"18",	"14",	"13",	"14",	"5",	"18",	"0",	"20",	"43",	"16",	"39",	"21"} ;
    // sArray is indexed by branch position rather than by branch name, so having more branches
    // than entries throws ArrayIndexOutOfBoundsException.
    boolean yes = tmp.first() ;
    int m = 0 ;
    String sumValue = "0" ;
    while(yes)
    {
      System.out.println(tmp.get("branch")+":"+tmp.get("app")+":"+sArray[m]+":"+M.setlen(M.multiply(M.divide(sArray[m],tmp.get("app"),9),"100",2),7)) ;    
      sumValue = M.addnum(sumValue,tmp.get("app")) ;
      yes = tmp.next() ;
      m++ ;
    } 
    System.out.println("-------------------------------sum = "+sumValue) ;
    // k counts every record read over all twelve months, including repeated branches.
    System.out.println("-------------------------------count = "+k) ;
   }
  
   public static void
  main(String[] args)
  {
    try { new InsertCaseHIV2(args[0],args[1],args[2]) ; }
    catch (Exception x) { System.out.println("Error = "+x.getMessage()) ; }
  }
}
