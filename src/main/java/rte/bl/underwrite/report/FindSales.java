/*
 * Expands one salesperson into the set of sales IDs found beneath them in month-by-month structure
 * files. The constructor resolves parentID to a salesID, then for each month from dateTo back to
 * dateFrom reads the strids owned by that salesID under key 1, followed by up to three generations
 * of child strids under key 2. Each salesID it meets is added once to vsalesID, which getVsales
 * returns. salesUnder reuses the fstr that the constructor left open.
 */
package rte.bl.underwrite.report;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class FindSales
{
  Mrecord fstr ;
  /**
   * Starts with the resolved salesID; each later salesID is added only if it is not already
   * present.
   */
  public Vector vsalesID = new Vector() ;
  
  public
  FindSales(String parentID, String dateFrom, String dateTo) throws Exception
  {                            
    String year ;
    String date = "" ;

    Vector  vstrid = new Vector() ;
    Vector vstrid_l1 = new Vector() ;
    Vector vstrid_l2 = new Vector() ;
    Vector vstrid_l3 = new Vector() ;
    
    Mrecord  fperson = CFile.opens("person@sales") ;
    Mrecord  fsleft = CFile.opens("oldperson@sales") ;
    
    fperson.start(1) ;
    fsleft.start(1) ;
    
    String salesid = "";
    
    // The current person file is tried first, then the departed one; if neither holds parentID,
    // the constructor returns with vsalesID empty and fstr still null.
    if(fperson.equal(parentID))
      salesid = fperson.get("salesID") ;
    else if(fsleft.equal(parentID))
      salesid = fsleft.get("salesID") ;
    else 
      return ;
      
    vsalesID.addElement(salesid) ;
    
    // walk back month by month from dateTo to dateFrom, collecting sales three levels below
    while (M.cmps(dateFrom,dateTo) <= 0)
    {
      year = dateTo ;
      System.out.println("YYMM="+year) ;
      // A month without its own structure file falls back to struct@sales, so for dateTo "5203"
      // the name tried first is str5203@sales.
      if(CFile.isFileExist("str"+year+"@sales"))
        fstr = CFile.opens("str"+year+"@sales") ;
      else
        fstr = CFile.opens("struct@sales") ;

      fstr.start(1) ;
      boolean yes = fstr.equal(salesid) ;
      // Key 1 keeps a salesID's records together, so the scan ends at the first record that
      // belongs to another salesID.
      while (yes && fstr.get("salesID").equals(salesid))
      {
        vstrid.addElement(fstr.get("strid")) ;
        yes = fstr.next() ;
      }
        
      for(int i = 0 ; i < vstrid.size() ; i++)
      {
        // Key 2 is ordered by parentStrid.
        fstr.start(2) ;
        yes = fstr.equal((String)vstrid.elementAt(i)) ;
        
        while(  yes && fstr.get("parentStrid").equals((String)vstrid.elementAt(i)))
        {
          if(!vstrid_l1.contains(fstr.get("strid")))
            vstrid_l1.addElement(fstr.get("strid")) ;
             
          if(!vsalesID.contains(fstr.get("salesID")))
            vsalesID.addElement(fstr.get("salesID")) ;
            
          yes = fstr.next() ;
        }
      }
      
      // Key 2 stays selected for the second and third generations, which is why their loops do not
      // call start again.
      fstr.start(2) ;
      // The level lists are never cleared between months, so children found in one month are
      // searched again in each earlier month's file.
      for(int i = 0 ; i < vstrid_l1.size() ; i++)
      {
        yes = fstr.equal((String)vstrid_l1.elementAt(i)) ;
        while(  yes && fstr.get("parentStrid").equals((String)vstrid_l1.elementAt(i)))
        {
          if(!vstrid_l2.contains(fstr.get("strid")))
            vstrid_l2.addElement(fstr.get("strid")) ;
          if(!vsalesID.contains(fstr.get("salesID")))
            vsalesID.addElement(fstr.get("salesID")) ;
            
          yes = fstr.next() ;
        }
      }
      
      for(int i = 0 ; i < vstrid_l2.size() ; i++)
      {
        yes = fstr.equal((String)vstrid_l2.elementAt(i)) ;
        while(  yes && fstr.get("parentStrid").equals((String)vstrid_l2.elementAt(i)))
        {
          if(!vstrid_l3.contains(fstr.get("strid")))
            vstrid_l3.addElement(fstr.get("strid")) ;
          if(!vsalesID.contains(fstr.get("salesID")))
            vsalesID.addElement(fstr.get("salesID")) ;
            
          yes = fstr.next() ;
        }
      }
      // Only the owned-strid list is rebuilt, so the next month looks up the salesID's own strids
      // afresh.
      vstrid = new Vector() ;
      dateTo = DateInfo.previousYYMM(dateTo) ;
    }
    
    for(int i = 0 ; i < vsalesID.size() ; i++)
      System.out.println((String)vsalesID.elementAt(i)) ;
  }
  
  public Vector 
  getVsales()
  {
    return vsalesID ;
  }
  
  /**
   * Returns {strid, salesID} pairs for records whose parentStrid matches, on whatever key fstr was
   * last started; fstr is null if the constructor returned early.
   */
  Vector
  salesUnder(String parentStrid) 
  {
    Vector v = new Vector() ;
     
    boolean yes = fstr.equal(parentStrid) ;
       
    while(yes && M.cmps(fstr.get("parentStrid"), parentStrid)==0)
    {
      v.addElement(new String[] {fstr.get("strid"), fstr.get("salesID")}) ;
      yes = fstr.next() ;
    }
    
    return v ;
     
  }
  
  public static void
  main(String[] arg)
  {
    try
    {
      new FindSales(arg[0], arg[1], arg[2]) ;
    }
    catch (Exception x)
    {
      System.out.println("Error = "+x.getMessage()) ;
    }
   }
 }
