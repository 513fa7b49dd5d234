/*
 * Closes sales blacklist entries older than 36 months. Each active Y row whose recordDate plus 36
 * months falls before today is set to N, and each blacklistcomment row with the same saleCode gets
 * today's release date. The constructor performs the whole run and prints only ERROR if it fails.
 */
package rte.bl.underwrite.preunderwrite;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.support.DateInfo;

class RteCleanSalesBlackList{
  public RteCleanSalesBlackList(){
    try{
      cleanSale();
    	}catch(Exception e){
    	System.out.println(" ERROR ");
    	}
    
  }
  public void cleanSale() throws Exception{
	  Mrecord sales = CFile.opens("salesblacklist@cunderwrite");
	  Mrecord bl = CFile.opens("blacklistcomment@cunderwrite");
	  for(boolean m = sales.first(); m; m = sales.next()){
		  if(sales.get("status").equals("Y")){
			  int sm = M.cmps(DateInfo.nextMonth(sales.get("recordDate"),36),DateInfo.sysDate());
			  // Only a compare result of exactly -1 counts: recordDate 20200110 becomes 20230110,
			  // which comes before a today of 20230111.
			  if(sm==-1){
				  sales.set("status","N");
				  if(!sales.update())
					  throw new Exception(M.stou("no update saleblacklist"));
				  System.out.println("undate sb");
				  boolean u = bl.equalGreat(sales.get("saleCode"));
				  while(u && bl.get("saleCode").equals(sales.get("saleCode"))){
					  bl.set("releaseDate",DateInfo.sysDate());
					  if(!bl.update())
						  throw new Exception(M.stou("no update blacklistcomment"));
					  System.out.println("undate blc");
					  u = bl.next();
				  }
			  }
		  }
	  }
  }
  public static void main(String [] st) throws Exception{
	  new RteCleanSalesBlackList();
  }
}
