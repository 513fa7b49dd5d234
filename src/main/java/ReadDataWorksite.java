/*
 * Writes one line per worksite application to worksite.txt after a fixed header line. The
 * constructor walks nbworksite on index 1, finds each row's application by tempPolicyNo, skips
 * applications whose policyNo is "00000000", resolves the worksite name, and writes the name,
 * policy number and formatted pay date. main reports any exception from that run.
 */
import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class ReadDataWorksite
{
  FileOutputStream fout ;
  
  ReadDataWorksite() throws Exception
  {
    int ct = 0 ;
    Mrecord nbWorksite = CFile.opens("nbworksite@cbranch") ;
    Mrecord worksite = CFile.opens("worksite@cbranch") ;
    Mrecord nbapp = CFile.opens("nbapplication@cbranch") ;
    nbWorksite.start(1) ;
    fout = new FileOutputStream("worksite.txt") ; 
    fout.write(M.utos(M.stou("\u00e2\u00c3\u00a7\u00a7\u00d2\u00b9:\u00e0\u00c5\u00a2\u00a1\u00c3\u00c1\u00b8\u00c3\u00c1\u00ec:\u00c7\u00d1\u00b9\u00b7\u00d5\u00e8\u00aa\u00d3\u00c3\u00d0\u00e0\u00ba\u00d5\u00e9\u00c2")));
	fout.write((char) 13) ;
	fout.write((char) 10) ;          
    for(boolean bt = nbWorksite.first();bt;bt = nbWorksite.next())
    {
      if(nbapp.equal(nbWorksite.get("tempPolicyNo")))
      {
        if(!nbapp.get("policyNo").equals("00000000"))
        {
          if(worksite.equal(nbWorksite.get("worksiteCode")))
          {
             fout.write(M.utos(worksite.get("worksiteName") + ":" + nbapp.get("policyNo") + ":" + DateInfo.formatDate(1,nbapp.get("payDate")))) ;        
          	 fout.write((char) 13) ;
	 		 fout.write((char) 10) ;	
          }
        }
      }            
    }  

  }
    
  public static void main(String args[])  
  {
    try
    {   
      new ReadDataWorksite() ;
    }
    catch(Exception e)
    {
      System.out.println("Error = " + e.getMessage()) ;
    }
  }
}
