/*
 * Queues an application for pre-underwriting distribution. It fills a tmppreunderwrt bean from the
 * given yymm, the application number and the sum at index 1 of the vector, then hands a copy of
 * its record to JobDistributor.distributePre and returns that method's string.
 */
package rte.bl.underwrite.queue;

import java.util.Vector;

import layout.bean.cunderwrite.TmppreunderwrtBean;
import layout.bean.cunderwrite.TmppreunderwrtRecord;

import manit.M;

import rte.CheckParam;
import rte.MrteUsr;

import utility.support.DateInfo;

/**
 * InsertQueuePEHO for insert to TMPPREUNDERWRT File
 */
public class InsertQueuePEHO extends MrteUsr 
{
  public boolean paramOK(Object input)
  {
	  // Expects an Object array of yymm, application number and a Vector whose element 1 holds the
	  // sum.
	  return CheckParam.checkObjectArray(input,3);
  }

  public Object result(Object input) throws Exception
  {  
    Object[] in = (Object[])input;
    return insertPEHOForQueuing((String)in[0],(String)in[1],(Vector)in[2]);
  }
  public InsertQueuePEHO()
  {
  }
 
  public String insertPEHOForQueuing(String yymm,String applicationNo,Vector pe)throws Exception
  {
    System.out.println(" insert for PEHO ");
    TmppreunderwrtBean preunderwrtFile = TmppreunderwrtBean.newInstance();
        preunderwrtFile.setApplicationNo(applicationNo);
        // The receive date is today; inYYMM prefixes "25" to yymm, so "6102" gives "256102", and
        // the sum is fitted to 10 characters.
        preunderwrtFile.setReceiveDate(DateInfo.sysDate());
        preunderwrtFile.setProcessNo("01");
        preunderwrtFile.setInYYMM("25"+yymm );
        preunderwrtFile.setSum(M.setlen((String)pe.elementAt(1),10));
        preunderwrtFile.setQuota("02");
        preunderwrtFile.setReserve("2");
	JobDistributor jobDistributor;
	try{
	  // A failure creating the distributor is rethrown carrying only its message.
	  jobDistributor = new JobDistributor(user); 
	}
	catch(Exception e){		
	    throw new Exception(e.getMessage());
	}
	return jobDistributor.distributePre(TmppreunderwrtRecord.getRecord(preunderwrtFile).copy());
  }
  public static void main(String[] args) 
  {
    try{
	System.out.println("====>>start date "+DateInfo.sysDate()+" time "+DateInfo.sysTime(6));
    InsertQueuePEHO  An =  new InsertQueuePEHO();
    Vector v = new Vector();
    v.add("9000000");
	An.result(new Object[] {"6102","WAP051735",v});
	System.out.println("====>>end date "+DateInfo.sysDate()+" time "+DateInfo.sysTime(6));
	}catch(Exception e){System.out.println("Error : "+e.getMessage());}
  }
}
