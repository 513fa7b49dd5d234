/*
 * Sums first-period premium receipts paid in a given month into a month-by-plan table for
 * applications of one sales channel. execute takes a String[] of YYYYMM, channel code and a year
 * flag, and runs its steps in order. setArrayMonth resets the thirteen row arrays, openfile opens
 * the application, market master and policy files, and loadTemp builds the exclusion and sort temp
 * files. startsearch then accumulates, and addArray packs the rows. The row arrays, temp files and
 * file cursors are instance fields shared by these steps.
 */
package rte.bl.underwrite.directmarketing;

import java.io.RandomAccessFile;
import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import receipt.ReceiptManagerClient;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.support.DateInfo;

public class SearchDRSAllPlanFollowMonthEffdate implements Task{

  Vector info = new Vector();
  ReceiptManagerClient sreceipt =  new ReceiptManagerClient();

  Mrecord data,ordmast,pdhist,mkmaster;

  public Result execute(Object prm)
  {
   // Anything but a String[] returns status -1; otherwise the result is 0 with the thirteen rows,
   // or -1 with the exception message.
   if(!(prm instanceof String[]))
      return new Result(M.stou("Parameter must be Vector"),-1);
    String[] param = (String[]) prm;
    try
    {
      System.out.println(" =========== SearchDRSAllPlanFollowMonthEffdate ================== ");
      String yyyymm = param[0];
      System.out.println("yyyymm = "+yyyymm.substring(2));
	  // Runs first so totals left by an earlier call on the same instance go back to "0".
	  setArrayMonth();
	  openfile(yyyymm);
      loadTemp();
      System.out.println("can Load success");
	  startsearch(param[0],param[1],param[2]);
      info = addArray();
      System.out.println(" =============== End SearchNewPremium ================================ ");

    }
    catch(Exception e)
    {
      return new Result(e.getMessage(),-1);
    }
    return new Result(info,0);
  }

  Vector vec = new Vector();
  Vector vResult;
  String policy = "";
  String count = "0";
  boolean fst = false;
  TempFile temp;
  TempFile sort;

  public void startsearch(String yyyymm,String channelCode,String year) throws Exception
  {
	System.out.println("yyyymm = "+yyyymm+"/channelCode = "+channelCode+"/year = "+year);
  	// For "202403" month is "03"; receipts count only when paid in this month of ayPeriod.
  	String month = yyyymm.substring(4);//get month
    String selectMon = "",selectDate = "",ayPeriod="";
    String[] a = new String[12];
    clearStringArray(a,"0");
    // Flag "0" keeps the requested year and any other value takes the next, e.g. "2024" becomes
    // "2025".
    if(year.compareTo("0") == 0)//THISYEAR
    	ayPeriod = yyyymm.substring(0,4);
    else//NEXTYEAR
    	ayPeriod = M.addnum(yyyymm.substring(0,4),"1");
    System.out.println("ayPeriod = "+ayPeriod);
    String planCode = "";
    boolean Ok = data.first();
    while(Ok)
    {
    	planCode = data.get("planCode");
    	data.get("policyNo");
    	mkmaster.start(0);
    	// A record is processed only when the policy is in ordmast and mkmaster and absent from
    	// temp, the exclusion list from loadTemp.
    	if(ordmast.equal(data.get("policyNo")) && mkmaster.equal(data.get("policyNo")) && !temp.equal(data.get("policyNo")))
    	{
        if(mkmaster.get("channelCode").equals(channelCode))
    	{
	        try
	        {
	        	data.get("policyNo");
                // Each receipt row is read as s[0] pay period, s[1] pay date with year and month
                // in its first six characters, and s[4] premium; only periods starting "01" count.
                vResult = sreceipt.searchReceipt("O",data.get("policyNo"),data.get("effectiveDate"),"100");
				for(int i=0;i<vResult.size();i++)
				{
					String[] s = (String[])vResult.elementAt(i);

					if(!(ordmast.get("policyStatus").equals("#")))
					{
						// Plans DB, DC, DE and DF in next-year mode are buffered in sort, keyed by
						// pay date, instead of being summed straight away.
						if(ckPlanPA(planCode) && year.compareTo("1") == 0)//NEXTYEAR
			    		{
							if(s[1].substring(0,4).equals(ayPeriod) && s[1].substring(4,6).equals(month) && s[0].substring(0,2).equals("01") )
							{
								sort.newRecord();
					    		sort.set("effectiveDate",ordmast.get("effectiveDate"));
					    		sort.set("payDate",s[1]);
					    		sort.set("payPeriod",s[0]);
					    		sort.set("premium",s[4]);
					    		sort.add();
							}
				    	}
			    		else
			    		{
			    			if(s[1].substring(0,4).equals(ayPeriod) && s[1].substring(4,6).equals(month) && s[0].substring(0,2).equals("01") )
							{
								setPremiumToArrayMoth(planCode,ordmast.get("effectiveDate"),s[4]);
					   		}
					   	}
					}
   				}
   				if(ckPlanPA(planCode) && year.compareTo("1") == 0)//NEXTYEAR
	    		{
	    			// Sums buffered receipts in pay-date order and stops at the first with period
	    			// "0101", leaving that receipt and all later ones out. The outer flag Ok is
	    			// reused here but is reassigned from data.next() before the outer test.
	    			Ok = sort.first();
	    			while(Ok && !sort.get("payPeriod").equals("0101"))
	    			{
	    					setPremiumToArrayMoth(planCode,sort.get("effectiveDate"),sort.get("premium"));
	    				Ok = sort.next();
	    			}

				}
				System.out.println("NNNNNNNNNNNNNn");
		    	// Clearing sort keeps one policy's receipts out of the next policy's sum.
		    	sort.removeAllData();
	       	}
	    	catch(Exception e)
	    	{
	    		System.out.println(e.getMessage());
	    	}
	    }
	    else
	    {
		    System.out.println("NO DATA    "+data.get("policyNo")+"    ");
	    }
	}
	else
		System.out.println("DATE ERROR    "+data.get("policyNo")+"    ");

		Ok = data.next();
    }
    System.out.println("------------------------------------------------------------------------------------");
  }
  public void displayArray(String[] a) throws Exception
  {
	  for(int i=0;i<a.length;i++)
	  	System.out.println("a ["+i+"] = "+a[i]);
  }
  /**
   * Layout of temp: a single 8-character policyNo column that is also its key.
   */
  String[] field = new String[]{
    "policyNo"
  };
  String[] key = new String[]{"policyNo"};
  int[] len = new int[]{8};
  /**
   * Layout of sort, keyed on payDate so first() and next() return receipts in pay-date order.
   */
  String[] field1 = new String[]{
    "effectiveDate","payDate","payPeriod","premium"
  };
  String[] key1 = new String[]{"payDate"};
  int[] len1 = new int[]{8,8,4,9};
  public void loadTemp() throws Exception
  {
  	System.out.println(" lodTemp() ");
    temp = new TempFile(field,len);
    temp.setNoOfKey(1);
    temp.setKey(0,key);
    sort = new TempFile(field1,len1);
    sort.setNoOfKey(1);
    sort.setKey(0,key1);

    RandomAccessFile inp =
	new RandomAccessFile("/g/rte/bl/underwrite/directmarketing/PA.txt","r");
    String data = "";
    System.out.println("LoadTemp before while ");
    int lineNo = 0;
    // Each PA.txt line not found in padirecthist adds its first eight characters to temp, so
    // startsearch skips that policy; a line shorter than eight characters throws.
    while((data = inp.readLine())!=null)
    {
    	System.out.println("------------>"+(lineNo++)+"data = "+data);
    	pdhist = CFile.opens("padirecthist@thailife");
    	System.out.println(" pdhist "+pdhist);
    	System.out.println("------------>"+(lineNo));
    	if(pdhist.equal(data))
    	{
    	}
    	else
    	{
	      temp.newRecord();
	      temp.set("policyNo",data.substring(0,8));
	      temp.add();
	    }
	    System.out.println("------------> after if pdhist ");
  	}
  	System.out.println("exitLoadTemp");
  }

  public void openfile(String yyyymm) throws Exception
  {
	System.out.println("In openfile = "+yyyymm+"   "+DateInfo.sysDate().substring(0,6));
	System.out.println(" === "+yyyymm.compareTo(DateInfo.sysDate().substring(0,6)));
    // Files open only when yyyymm is the current month or earlier; for "202403" the application
    // file is "dmapplication2403". For a later month nothing opens and data keeps its previous
    // value, null on a new instance.
    if(yyyymm.compareTo(DateInfo.sysDate().substring(0,6)) <1)
    {
    	data = CFile.opens("dmapplication"+yyyymm.substring(2)+"@unwmarkettrans");
    	mkmaster = CFile.opens("dmmaster@unwmarketmaster");

	    ordmast = CFile.opens("ordmast@thailife");
    }
  }

  /**
   * True for the plans that startsearch buffers through sort in next-year mode.
   */
  public boolean ckPlanPA(String planCode)
  {
    if(planCode.equals("DB") || planCode.equals("DC") || planCode.equals("DE") || planCode.equals("DF"))
    {
    	return true;
	}
	return false;
  }

  public void clearStringArray(String[] s,String p)
  {
    int len = s.length;
    for(int i=0;i<len;i++)
    s[i] = p;
  }

  /**
   * Each row holds a label at index 0, plan totals at 1 to 7 as numbered by checkPlan and the row
   * total at 8; arTotal sums all months.
   */
  String[] arJan = new String[9];
  String[] arFeb = new String[9];
  String[] arMar = new String[9];
  String[] arApl = new String[9];
  String[] arMay = new String[9];
  String[] arJun = new String[9];
  String[] arJul = new String[9];
  String[] arAug = new String[9];
  String[] arSep = new String[9];
  String[] arOct = new String[9];
  String[] arNov = new String[9];
  String[] arDec = new String[9];
  String[] arTotal = new String[9];

  /**
   * Fills every cell with "0" and sets each label from M.stou before any premium is added.
   */
  public void setArrayMonth() throws Exception
  {
  	clearStringArray(arJan,"0");
    arJan[0] = M.stou("\u00c1\u00a1\u00c3\u00d2\u00a4\u00c1");
    clearStringArray(arFeb,"0");
    arFeb[0] = M.stou("\u00a1\u00d8\u00c1\u00c0\u00d2\u00be\u00d1\u00b9\u00b8\u00ec");
    clearStringArray(arMar,"0");
    arMar[0] = M.stou("\u00c1\u00d5\u00b9\u00d2\u00a4\u00c1");
    clearStringArray(arApl,"0");
    arApl[0] = M.stou("\u00e0\u00c1\u00c9\u00d2\u00c2\u00b9");
    clearStringArray(arMay,"0");
    arMay[0] = M.stou("\u00be\u00c4\u00c9\u00c0\u00d2\u00a4\u00c1");
    clearStringArray(arJun,"0");
    arJun[0] = M.stou("\u00c1\u00d4\u00b6\u00d8\u00b9\u00d2\u00c2\u00b9");
    clearStringArray(arJul,"0");
    arJul[0] = M.stou("\u00a1\u00c3\u00a1\u00ae\u00d2\u00a4\u00c1");
    clearStringArray(arAug,"0");
    arAug[0] = M.stou("\u00ca\u00d4\u00a7\u00cb\u00d2\u00a4\u00c1");
    clearStringArray(arSep,"0");
    arSep[0] = M.stou("\u00a1\u00d1\u00b9\u00c2\u00d2\u00c2\u00b9");
    clearStringArray(arOct,"0");
    arOct[0] = M.stou("\u00b5\u00d8\u00c5\u00d2\u00a4\u00c1");
    clearStringArray(arNov,"0");
    arNov[0] = M.stou("\u00be\u00c4\u00c8\u00a8\u00d4\u00a1\u00d2\u00c2\u00b9");
    clearStringArray(arDec,"0");
    arDec[0] = M.stou("\u00b8\u00d1\u00b9\u00c7\u00d2\u00a4\u00c1");
    clearStringArray(arTotal,"0");
    arTotal[0] = M.stou("\u00c3\u00c7\u00c1");
  }

  public void setPremiumToArrayMoth(String planCode,String effectiveDate,String premium) throws Exception
  {
  	// Example: plan "DC", effectiveDate "20230715" and premium "1200" add 1200 to arJul[3],
  	// arJul[8], arTotal[3] and arTotal[8].
  	int month = M.ctoi(effectiveDate.substring(4,6));//payment month is the month of effectiveDate
  	int planInArray = checkPlan(planCode);
  	System.out.println("month = "+month);
    switch (month)
  	{
   case 1 :
   		arJan[planInArray] = M.addnum(arJan[planInArray],premium);
    	arJan[8] = M.addnum(arJan[8],premium);
    	break;
  case 2 :
  		arFeb[planInArray] = M.addnum(arFeb[planInArray],premium);
    	arFeb[8] = M.addnum(arFeb[8],premium);
    	break;
   case 3 :
   		arMar[planInArray] = M.addnum(arMar[planInArray],premium);
    	arMar[8] = M.addnum(arMar[8],premium);
    	break;
   case 4 :
   		arApl[planInArray] = M.addnum(arApl[planInArray],premium);
    	arApl[8] = M.addnum(arApl[8],premium);
    	break;
   case 5 :
   		arMay[planInArray] = M.addnum(arMay[planInArray],premium);
    	arMay[8] = M.addnum(arMay[8],premium);
    	break;
   case 6 :
   		arJun[planInArray] = M.addnum(arJun[planInArray],premium);
    	arJun[8] = M.addnum(arJun[8],premium);
    	break;
   case 7 :
   		arJul[planInArray] = M.addnum(arJul[planInArray],premium);
    	arJul[8] = M.addnum(arJul[8],premium);
    	break;
    case 8 :
   		arAug[planInArray] = M.addnum(arAug[planInArray],premium);
    	arAug[8] = M.addnum(arAug[8],premium);
    	break;
    case 9 :
   		arSep[planInArray] = M.addnum(arSep[planInArray],premium);
    	arSep[8] = M.addnum(arSep[8],premium);
    	break;
    case 10 :
   		arOct[planInArray] = M.addnum(arOct[planInArray],premium);
    	arOct[8] = M.addnum(arOct[8],premium);
    	break;
    case 11 :
   		arNov[planInArray] = M.addnum(arNov[planInArray],premium);
    	arNov[8] = M.addnum(arNov[8],premium);
    	break;
    case 12 :
   		arDec[planInArray] = M.addnum(arDec[planInArray],premium);
    	arDec[8] = M.addnum(arDec[8],premium);
    	break;
  	}
	// A month outside 1 to 12 matches no case, so its premium reaches only arTotal.
	arTotal[planInArray] = M.addnum(arTotal[planInArray],premium);
  	arTotal[8] = M.addnum(arTotal[8],premium);
  }
  public Vector addArray()
  {
    // Rows go out January to December and then the total, as the same array objects the fields
    // hold.
    Vector vector = new Vector();
    vector.addElement(arJan);
    vector.addElement(arFeb);
    vector.addElement(arMar);
    vector.addElement(arApl);
    vector.addElement(arMay);
    vector.addElement(arJun);
    vector.addElement(arJul);
    vector.addElement(arAug);
    vector.addElement(arSep);
    vector.addElement(arOct);
    vector.addElement(arNov);
    vector.addElement(arDec);
    vector.addElement(arTotal);
    return vector;
  }
  public int checkPlan(String planCode) throws Exception
  {
  	// Plan codes DA to DF map to columns 1 to 6; any other code goes to 7.
  	if(planCode.equals("DA"))
  		return 1;
  	else if(planCode.equals("DB"))
  		return 2;
  	else if(planCode.equals("DC"))
  		return 3;
  	else if(planCode.equals("DD"))
  		return 4;
  	else if(planCode.equals("DE"))
  		return 5;
  	else if(planCode.equals("DF"))
  		return 6;
  	else
  		return 7;
  }

}
