package rte.bl.underwrite.report;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.prename.Prename;
import utility.support.DateInfo;

public class RteSearchStructAgent extends Mrte
{
	/**
	 * Per-call state written by SearchStructAgent: clm is the claim-file prefix, and startDate and
	 * endDate are the yymm bounds that detail walks.
	 */
	String clm,type,startDate,endDate;
  Mrecord rider,sname,person,operson;
  Sale sale;

	public RteSearchStructAgent()
  {
  } //new

	public boolean paramOK(Object param)
	{
		return CheckParam.checkStringArray(param, 4);
	} //paramOK

	public Object result(Object obj)throws Exception
	{
    String start             = ((String[])obj)[0];
    // Elements 1 and 2 are cut to characters 2–5, so yyyymmdd becomes yymm. Element 0 goes
    // unchanged to FindSales as the sales code.
    String end                = ((String[])obj)[1].substring(2,6);
    String end2               = ((String[])obj)[2].substring(2,6);
    String policyType         = ((String[])obj)[3];
	// Any policyType starting with 'O' selects ordinary files, and anything else runs as type I.
	// The fixed regionFlag "1" means region always comes from findWhichRegion here.
	if(policyType.charAt(0)=='O'){
		return SearchStructAgent(start,end,end2,"O","1");
	}
	return SearchStructAgent(start,end,end2,"I","1");
	} //result

	Vector SearchStructAgent(String fstr, String start, String end,String type, String regionFlag) throws Exception
  {
    Vector rst = new Vector();
    this.type=type;
  	// clm prefixes the monthly claim files that detail opens, for example "voiordo"+yymm+"@cclaim"
  	// for type O.
  	if(type.charAt(0)=='O')
  	clm="voiordo";
  	else clm="voiindi";
  	this.startDate=start;
  	this.endDate=end;
  	String jStrID="";
  	FindSales findSales = new FindSales(fstr, start, end);
        Vector vsale = findSales.getVsales();
        Vector vsaleID = new Vector();
        Vector vpolicy = new Vector();
  	sname=CFile.opens("name@sales");
   	person=CFile.opens("person@sales");
        operson = CFile.opens("oldperson@sales");
        rider = CFile.opens("rider@mstpolicy");

   	sname.start(1);
        System.out.println("agent="+fstr);
    	for ( int i=0; i<vsale.size(); i++)
        {
        	String salesID= (String)vsale.elementAt(i);
        	vsaleID.addElement(salesID);
    	}
        System.out.println("vsale.size()="+vsaleID.size());

      for(int i=0; i<vsaleID.size(); i++)
      {
        String salesID = (String)vsaleID.elementAt(i);
      }
      Mrecord nbapplication = (Mrecord)Masic.opens("nbapplication@cbranch");
      nbapplication.start(2);
      for(int i=0; i<vsaleID.size(); i++)//add policies
      {
        String salesID = (String)vsaleID.elementAt(i);
        // Each sales ID is sought with salesID+"N" on index 2, and the walk continues while the
        // salesID check holds. The payDate test uses characters 2–5, the same yymm form as
        // startDate and endDate.
        boolean ok = nbapplication.great(salesID+"N");
        while(ok&&M.cmps(nbapplication.get("salesID"),salesID)==0)
        {
            if((M.cmps(nbapplication.get("payDate").substring(2,6),this.endDate)<=0)&&(M.cmps(nbapplication.get("payDate").substring(2,6),this.startDate)>=0))
            {
			  vpolicy.addElement(new String[]{nbapplication.get("policyNo"),nbapplication.get("salesName")});
            }
          ok = nbapplication.next();
        }
      }
      System.out.println("vpolicy.size()="+vpolicy.size());
  	Mrecord master;
    	if(type.charAt(0)=='O')
	master=(Mrecord)Masic.opens("ordmast@mstpolicy");
    	else master=(Mrecord)Masic.opens("indmast@mstpolicy");
    	Mrecord insured=(Mrecord)Masic.opens("name@mstperson");
    	for(int i=0; i<vpolicy.size(); i++)
    	{
        // Policies missing from the master file add no row. fullName stays empty when nameID has
        // no record in name@mstperson.
        boolean ok = master.equal(((String[])vpolicy.elementAt(i))[0]);
      	if(ok)
      	{
      		String fullName="";
      		if(insured.equal(master.get("nameID")))
  		fullName=Prename.getFull(insured.get("preName"))+insured.get("firstName")+" "+insured.get("lastName");

      		String status="";
    			// status is U when policyStatus2 starts with '1', C when it starts with '3', and
    			// empty otherwise.
    			if(master.get("policyStatus2").charAt(0)=='1')
    			status="U";
    			else if(master.get("policyStatus2").charAt(0)=='3')
    			status="C";

                        String region;
                        if(regionFlag.charAt(0)=='1')
                        {
                            region= findWhichRegion(master.get("salesID"));
                        }
                        else
                        {
                          region=searchByStr(master.get("payDate"),master.get("salesID"));
                        }
      		// riderPremium starts as nine zeros. Each rider row of this policy is passed through
      		// M.addnum together with the running value.
      		String riderPremium="000000000";
      		ok = rider.great(master.get("policyNo"));
      		while(ok && (M.cmps(rider.get("policyNo"),master.get("policyNo"))==0))
      		{
      			riderPremium=M.addnum(rider.get("riderPremium"),riderPremium);
      		ok = rider.next();
      		}
      		// Each row holds 16 strings. Columns 11 to 13 are claim detail, region and seller
      		// name, and both dates go through DateInfo.formatDate style 1.
      		rst.addElement(new String[]{master.get("policyNo"),fullName,master.get("planCode"),
    			master.get("policyStatus1"),status,master.get("insuredAge"),DateInfo.formatDate(1,master.get("effectiveDate")),
  			DateInfo.formatDate(1,master.get("policyStatusDate1")),master.get("sum"),master.get("lifePremium"),
			riderPremium,detail(master.get("policyNo")),region,getSalesName(master.get("salesID"))
			,master.get("class"),master.get("medical")});
      	}

    	}
    return rst;

  	}

        /**
         * Used only when regionFlag is not '1'. A person record yields six parts from sale.getBDG
         * for effDate's characters 2–5, joined by colons. An oldperson record yields just its
         * personID, and no record yields an empty string.
         */
        String searchByStr(String effDate ,String salesID) throws Exception
        {
          String bdg="";
          if(person.equal(salesID))
          {
            String pid=person.get("personID");
            String [] out = sale.getBDG(effDate.substring(2, 6),pid);
            bdg=( new String(out[0]+":"+out[1]+":"+out[2]+":"+out[3]+":"+out[4]+":"+out[5]));

          }
          else if(operson.equal(salesID))
          {
              String pid=operson.get("personID");
              return pid;
          }
          else
          {
              return ("");
          }
          return bdg;
        }



	/**
	 * Scans monthly claim files from endDate back to startDate via DateInfo.previousYYMM. In each
	 * month it reads records from the "A"+polc and "D"+polc keys while policyNo equals polc. det
	 * is overwritten on every in-range match, so the result comes from the last match in that
	 * order: the earliest month scanned, with D after A. It is empty when nothing matches.
	 */
	String detail(String	polc)
  	{
  		String det="";
  		String yymm=this.endDate;
  		while(M.cmps(yymm,startDate)>=0)
  		{
  			Mrecord voi;
  			String sid="A"+polc;
  			String sid2="D"+polc;
  			String[] ary={sid,sid2};
  			// One claim file is opened for every month in the range, for each policy.
  			voi=(Mrecord)Masic.opens(clm+yymm+"@cclaim");
  			for(int i=0;i<ary.length;i++)
  			{
  				boolean ok=voi.great(ary[i]);
  				while(ok&&voi.get("policyNo").equals(polc))
  				{
  					System.out.println(voi.get("voidDate")+"   "+"25"+this.startDate+M.itoc(DateInfo.dayOfMonth("25"+this.startDate.substring(0,2), this.startDate.substring(2,4))));
  					System.out.println(voi.get("voidDate")+"   "+"25"+yymm+M.itoc(DateInfo.dayOfMonth("25"+yymm.substring(0,2), yymm.substring(2,4))));
  					// voidDate must fall between the first day of startDate's month and the last
  					// day of yymm's month, with the year built as "25"+yy.
  					if((M.cmps(voi.get("voidDate"),"25"+this.startDate+"01")>=0)&&
  					(M.cmps(voi.get("voidDate"),"25"+yymm+M.itoc(DateInfo.dayOfMonth("25"+yymm.substring(0,2), yymm.substring(2,4))))<=0))
  							det=voi.get("detail");
  					ok=voi.next();
  				}
  			}
  		yymm=DateInfo.previousYYMM(yymm);
  		}
  		return det;
  	}

        /**
         * Picks the seller's first struct entry whose strid starts with B or A, using "00000" when
         * none is found. It then climbs parentStrid links on index 0. At each level whose strid
         * starts with B, D or G, it appends "strid:full name:" for every name record of that
         * level's salesID. The climb ends when a parentStrid lookup finds no record.
         */
        String findWhichRegion(String salesid) throws Exception
	{
		Mrecord str = CFile.opens("struct@sales");
		str.start(1);
		String temp ="00000";
		String str1="";
		boolean ok = str.equal(salesid);
		while(ok&&M.cmps(salesid,str.get("salesID"))==0&&str.get("strid").charAt(0)!='B'&&str.get("strid").charAt(0)!='A'){
			ok = str.next();
		}
		// If the seller's entries ran out before a B or A strid, the fallback code is used.
		String strid = (ok&&M.cmps(salesid,str.get("salesID"))==0) ? str.get("strid") : temp;
		str.start(0);
		ok = str.equal(strid);
		while(ok)
		{
			if(str.get("strid").charAt(0)=='B'||str.get("strid").charAt(0)=='D'||str.get("strid").charAt(0)=='G')
			{
				String sto = str.get("strid");
				ok = sname.equal(str.get("salesID"));
				while(ok&&sname.get("salesID").equals(str.get("salesID")))
				{
					str1.trim();
					str1+= sto+":"+Prename.getFull(sname.get("preName"))+sname.get("firstName")+" "+sname.get("lastName")+":";
					ok = sname.next();
				}
			}
		// ok is reassigned here by the parent lookup, so the result of the name loop never ends
		// the climb.
		ok = str.equal(str.get("parentStrid"));
		}

	return str1;
	}

	/**
	 * Returns the last name record for salesID as prename, first and last name with a trailing
	 * colon, or empty when there is none. It reads sname, so SearchStructAgent must have opened
	 * it.
	 */
	String getSalesName(String salesID)
	{
		String sales="";
		boolean ok = sname.equal(salesID);
		while(ok&&sname.get("salesID").equals(salesID))
		{
    			sales=Prename.getFull(sname.get("preName"))+sname.get("firstName")+" "+sname.get("lastName")+":";
    			ok = sname.next();
		}
	return sales;
	}

  /**
   * With five arguments it builds SearchStructAgent from all five, otherwise from the first three.
   * Any exception is printed with its message instead of propagating.
   */
  public static void main(String[] arg)
  {
  	try{
  		if(arg.length==5)
  		{
  			new SearchStructAgent(arg[0],arg[1],arg[2],arg[3],arg[4]);
  		}
  		else{
  			new SearchStructAgent(arg[0],arg[1],arg[2]);
  			}
  	}catch(Exception ex){System.out.println("error : "+ex.getMessage());}
  }

}
