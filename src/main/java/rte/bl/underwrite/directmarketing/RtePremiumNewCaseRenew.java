package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import layout.bean.cunderwrite.DmsalechannelBean;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.dataaccess.DAOInterface;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cunderwrite.DmmasterDAO;
import rte.bl.dataaccess.cunderwrite.DmsalechannelDAO;
import rte.bl.underwrite.TempMasicFile;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class RtePremiumNewCaseRenew implements TaskUsr
{
	UserInfo user;
	DAOInterface dmDAO;
	Mrecord omas,imas,dm,orc,irc;
	TempMasicFile tmp;
	Result result;
	String field[]={"channelCode","month","year","newCase","newPrem"
							 ,"renewCase","renewPrem"};
	int len[]={3,2,4,30,50,30,50};

	//================================================  execute ==
	public Result execute (UserInfo user,Object obj)
	{System.out.println("-------------------- class RtePremiumNewCaseRenew -------------------");
	 // If the command is not one of the three known names, no branch runs and null is returned.
	 result=null;
	 this.user=user;
	 try
	 {//=== step 1 :: create temp ==
		tmp=new TempMasicFile("rptcunw",field,len);
		// The first key (channelCode, month, year) is what insertTmp looks up with a 9-character
		// concatenation (3+2+4), so this key must stay first and keep these lengths.
		tmp.keyField(false,false,new String[]{"channelCode","month","year"});
		// This second key orders the same rows by year, month, then channel.
		tmp.keyField(false,false,new String[]{"year","month","channelCode"});
		tmp.buildTemp();
		System.out.println("-->> step 1 :: create temp");
		//=== step 2 :: open master ==
		dmDAO=new DmmasterDAO(user);
		omas=CFile.opens("ordmast@mstpolicy");imas=CFile.opens("indmast@mstpolicy");dm=CFile.opens("dmmaster@cunderwrite");
		System.out.println("----->> step 2 :: open master");
		//=== case ==
		Object ob[]=(Object[])obj;
		// The first element of obj is the command name, and the rest are its arguments. A missing
		// element or wrong type throws, and the catch turns that into a -1 Result.
		if (ob[0].equals("getChannelName"))
		{result=getChannelName((Vector)ob[1]);
		}
		else if (ob[0].equals("byPayDate"))
		{result=byPayDate((String)ob[1],(String)ob[2]);
		}
		else if (ob[0].equals("byPolicy"))
		{result=byPolicy((Vector)ob[1]);
		}//=== end if ==
		System.out.println("============>>> tmp from rte size = "+tmp.fileSize());
	 }//=== end try ==
	 catch (Exception e)
	 {result=new Result(e.getMessage(),-1);
	 }//=== end catch ==
	 return result;
	}//=== end execute method ==

	//====================================================  getChannelName ==
	public Result getChannelName(Vector vcc) throws Exception
	{System.out.println("======: getChannel :=====");
	 // Codes come back in input order as {code, name} pairs. A code not found gets an empty name
	 // instead of being dropped, so the output size always equals vcc.size().
	 DAOInterface chDAO=new DmsalechannelDAO(user);
	//=== loop vcc ==
	 Vector vccNew=new Vector();
	 String arr[];
	 for (int x=0;x<vcc.size();x++)
	 {PrimaryKey key=new PrimaryKey();
		key.addKey("channelCode",(String)vcc.get(x));
		//=== call dao ==
		DmsalechannelBean bean=(DmsalechannelBean)chDAO.equal(key);
		if (bean!=null)
		{arr=new String[]{bean.getChannelCode(),bean.getChannelName()};
		 vccNew.add(arr);
		}
		else
		{arr=new String[]{(String)vcc.get(x),""};
		 vccNew.add(arr);
		}//=== end if ==
	 }//=== end for ==
	 System.out.println("====>> vccNew size = "+vccNew.size());	 
		return (new Result(vccNew,0));
	}//=== end getChannelName method ==
	
	//====================================================  byPayDate ==
	public Result byPayDate(String yyyymmStart,String yyyymmEnd) throws Exception
	{System.out.println("======: byPayDate :=====");
	 // Inputs are yyyymm strings. Years run from the start year through the end year, one pass per
	 // year, and the comparisons are inclusive at both ends.
	 String yyyy=yyyymmStart.substring(0,4);
	 String nameOrc,nameIrc;
	 boolean o,i,firstYear;
	//=== step 0 :: loop all file ==
	 boolean receiptCur=false;
	 while (true)
	 {//=== step 1 :: check end loop ==
		// The loop ends once yyyy passes the end year. Before returning, the current-year files
		// are read only if no pass inside the range opened them.
		if (M.cmps(yyyy,yyyymmEnd.substring(0,4))>0)
		{//=== step 1.1 :: current year files, if not yet read ==
		 // The range ended before the current year, but payments made in the range may sit in the
		 // current files. This pass filters on status other than 'C' rather than on "PBE".
		 if (!receiptCur)
		 {System.out.println("=====================>> open : orctrl@receipt, irctrl@receipt");
			orc=CFile.opens("orctrl@receipt");irc=CFile.opens("irctrl@receipt");
			orc.start(1);irc.start(1);
			//=== orc loop ==
			System.out.println("=== cur =====>> step 8 :: orc loop");
			// Only policies whose numbers start with "9" are scanned in orc, and only "92" in irc,
			// so the scan stops at the first key outside that prefix.
			o=orc.equalGreat("9");
			while (o&&orc.get("policyNo").startsWith("9"))
			{//=== step 8.1 :: check if ==
			 if (orc.get("currentStatus").charAt(0)!='C'&&
					 M.cmps(orc.get("payDate").substring(0,6),yyyymmStart)>=0&&
					 M.cmps(orc.get("payDate").substring(0,6),yyyymmEnd)<=0&&
					 omas.equal(orc.get("policyNo"))&&omas.get("policyStatus1").charAt(0)!='#'&&
					 dm.equal(orc.get("policyNo")))
			 {//=== step 8.1.1 :: insert temp ==
				firstYear=false;
				// For orc, a pay period starting "01" counts as a new case, and anything else
				// counts as a renewal.
				if (M.cmps(orc.get("payPeriod").substring(0,2),"01")==0)
				{firstYear=true;}//=== end if ==
				insertTmp(firstYear,orc.get("payDate"),dm.get("channelCode"),orc.get("premium"));
			 }//=== end if ==
			 //=== next ==
			 o=orc.next();
			}//=== end while orc loop ==
			//=== irc loop ==
			System.out.println("=== cur =====>> step 9 :: irc loop");
			i=irc.equalGreat("92");
			while (i&&irc.get("policyNo").startsWith("92"))
			{//=== step 9.1 :: check if ==
			 if (irc.get("currentStatus").charAt(0)!='C'&&
					 M.cmps(irc.get("payDate").substring(0,6),yyyymmStart)>=0&&
					 M.cmps(irc.get("payDate").substring(0,6),yyyymmEnd)<=0&&
					 imas.equal(irc.get("policyNo"))&&imas.get("policyStatus1").charAt(0)!='#'&&
					 dm.equal(irc.get("policyNo")))
			 {//=== step 9.1.1 :: insert temp ==
				// For irc, the first-year test uses DateInfo.calyymmdd on the effective date and
				// pay period. A result starting "00" counts as new.
				String calPeriod=DateInfo.calyymmdd(irc.get("effectiveDate"),irc.get("payPeriod")+"01");
				firstYear=false;
				if (M.cmps(calPeriod.substring(0,2),"00")==0)
				{firstYear=true;}//=== end if ==
				insertTmp(firstYear,irc.get("payDate"),dm.get("channelCode"),irc.get("premium"));
			 }//=== end if ==
			 //=== next ==
			 i=irc.next();
			}//=== end while irc loop ==
		 }//=== end if ==
		 // Status 1 means nothing matched. Status 0 returns the temp name plus field and len so
		 // the caller can read the rows.
		 if (tmp.fileSize()<=0L)
		 {result=new Result("No data!!!",1);
		 }
		 else
		 {result=new Result(new Object[]{tmp.name(),field,len},0);
		 }//=== end if ==
		 return (result);//======================== return ==
		}//=== end if ==
		System.out.println("----->> step 3 :: yyyy = "+yyyy);
		//=== step 2 :: open ==
		nameOrc="orctrl@receipt";nameIrc="irctrl@receipt";
		// The current year's receipts are in the files without a year suffix, and receiptCur
		// records that so the end-of-loop pass does not count them twice. For example, with a
		// range ending in the current year Y, the pass for Y reads orctrl@receipt and sets
		// receiptCur. The next pass finds Y+1 past the end and returns straight away.
		if (M.cmps(yyyy,DateInfo.sysDate().substring(0,4))==0)
		{receiptCur=true;
		}
		else
		{nameOrc="orctrl"+yyyy+"@receipt";nameIrc="irctrl"+yyyy+"@receipt";
		}//=== end if ==
		orc=CFile.opens(nameOrc);
		irc=CFile.opens(nameIrc);
		orc.start(1);
		irc.start(1);
		//=== step 3 :: orc loop ==
		System.out.println("----->> step 4 :: "+nameOrc+" loop");
		o=orc.equalGreat("9");
		while (o&&orc.get("policyNo").startsWith("9"))
		{//=== step 3.1 :: check if ==
		 // Past-year files take only statuses found in "PBE".
		 if ((nameOrc.equals("orctrl@receipt")?orc.get("currentStatus").charAt(0)!='C':"PBE".indexOf(orc.get("currentStatus"))>=0)&&
				 M.cmps(orc.get("payDate").substring(0,6),yyyymmStart)>=0&&
				 M.cmps(orc.get("payDate").substring(0,6),yyyymmEnd)<=0&&
				 omas.equal(orc.get("policyNo"))&&omas.get("policyStatus1").charAt(0)!='#'&&
				 dm.equal(orc.get("policyNo")))
		 {//=== step 3.1.1 :: insert temp ==
			firstYear=false;
			if (M.cmps(orc.get("payPeriod").substring(0,2),"01")==0)
			{firstYear=true;}//=== end if ==
			insertTmp(firstYear,orc.get("payDate"),dm.get("channelCode"),orc.get("premium"));
		 }//=== end if ==
		 //=== next ==
		 o=orc.next();
		}//=== end while orc loop ==
		//=== step 4 :: irc loop ==
		System.out.println("----->> step 5 :: "+nameIrc+" loop");
		i=irc.equalGreat("92");
		while (i&&irc.get("policyNo").startsWith("92"))
		{//=== step 4.1 :: check if ==
		 if ((nameIrc.equals("irctrl@receipt")?irc.get("currentStatus").charAt(0)!='C':"PBE".indexOf(irc.get("currentStatus"))>=0)&&
				 M.cmps(irc.get("payDate").substring(0,6),yyyymmStart)>=0&&
				 M.cmps(irc.get("payDate").substring(0,6),yyyymmEnd)<=0&&
				 imas.equal(irc.get("policyNo"))&&imas.get("policyStatus1").charAt(0)!='#'&&
				 dm.equal(irc.get("policyNo")))
		 {//=== step 4.1.1 :: insert temp ==
			String calPeriod=DateInfo.calyymmdd(irc.get("effectiveDate"),irc.get("payPeriod")+"01");
			firstYear=false;
			if (M.cmps(calPeriod.substring(0,2),"00")==0)
			{firstYear=true;}//=== end if ==
			insertTmp(firstYear,irc.get("payDate"),dm.get("channelCode"),irc.get("premium"));
		 }//=== end if ==
		 //=== next ==
		 i=irc.next();
		}//=== end while irc loop ==
		//=== step 5 :: add yyyy ==
		yyyy=M.addnum(yyyy,"1");
	 }//=== end while loop ==
	}//=== end byPayDate method ==
	
	//======================================================  byPolicy ==
	public Result byPolicy(Vector vpol) throws Exception
	{System.out.println("======: byPolicy :=====");
	 String policyNo,yyyy,yyyyCur,calPeriod;
	 boolean i,o;
	 boolean firstYear;
	//=== step 1 :: loop vpol ==
	 System.out.println("vpol size = "+vpol.size());
	 for (int x=0;x<vpol.size();x++)
	 {policyNo=(String)vpol.get(x);
		// Policies with no dm record are skipped entirely, because the channel code comes from dm.
		if (dm.equal(policyNo))
		{//=== step 1.1.1 :: get yyyy ==
		 yyyyCur=DateInfo.sysDate().substring(0,4);
		 // Numbers starting "90" or "91" are read from omas and orc, and all others from imas and
		 // irc.
		 if (policyNo.startsWith("90")||policyNo.startsWith("91"))
		 {//=== step 1.1.1.1 :: check omas == 
			if (omas.equal(policyNo)&&omas.get("policyStatus1").charAt(0)!='#')
			{System.out.println("----->> step 1 : policyNo = "+policyNo+" effectiveDate = "+omas.get("effectiveDate")+" channelCode = "+dm.get("channelCode"));
			 yyyy=omas.get("effectiveDate").substring(0,4);
			 // Yearly files are read from the effective year up to the year before the current
			 // one, and then the current file is read. A policy effective in the current year
			 // reads only the current file.
			 while (M.cmps(yyyy,yyyyCur)<0)
			 {//=== step 1.1.1.1.1 :: open ==
				orc=CFile.opens("orctrl"+yyyy+"@receipt");
				System.out.println("----->> step 2 : open : orctrl"+yyyy+"@receipt");
				orc.start(1);
				//=== step 1.1.1.1.2 :: loop rc ==
				o=orc.equalGreat(policyNo);
				while (o&&orc.get("policyNo").equals(policyNo))
				{//=== step 1.1.1.1.2.1 :: check if ==
				 // Receipts with status 'C' or an all-zero pay date are skipped, because an
				 // all-zero date would produce month "00" in the temp.
				 if (orc.get("currentStatus").charAt(0)!='C'&&
						 !M.itis(orc.get("payDate"),'0'))
				 {//=== step 1.1.1.1.2.1.1 :: insert temp ==
					firstYear=false;
					if (M.cmps(orc.get("payPeriod").substring(0,2),"01")==0)
					{firstYear=true;}//=== end if ==
					insertTmp(firstYear,orc.get("payDate"),dm.get("channelCode"),orc.get("premium"));
				 }//=== end if ==
				 //=== next ==
				 o=orc.next();
				}//=== end while orc loop ==
				//=== step 1.1.1.1.3 :: add yyyy ==
				yyyy=M.addnum(yyyy,"1");
			 }//=== end while ==
			 //=== step 1.1.1.2 :: open orctrl@receipt ==
			 System.out.println("----->> step 3 : open : orctrl@receipt");
			 orc=CFile.opens("orctrl@receipt");
			 orc.start(1);
			 //=== step 1.1.1.2.1 :: loop rc ==
			 o=orc.equalGreat(policyNo);
			 while (o&&orc.get("policyNo").equals(policyNo))
			 {//=== step 1.1.1.2.1.1 :: check if ==
				if (orc.get("currentStatus").charAt(0)!='C'&&
						!M.itis(orc.get("payDate"),'0'))
				{//=== step 1.1.1.2.1.1.1 :: insert temp ==
				 firstYear=false;
				 if (M.cmps(orc.get("payPeriod").substring(0,2),"01")==0)
				 {firstYear=true;}//=== end if ==
				 insertTmp(firstYear,orc.get("payDate"),dm.get("channelCode"),orc.get("premium"));
				}//=== end if ==
				//=== next ==
				o=orc.next();
			 }//=== end while orc loop ==
			}//=== end if ==
		 }
		 else
		 {System.out.println("----->> step 1 : policyNo = "+policyNo+" effectiveDate = "+imas.get("effectiveDate")+" channelCode = "+dm.get("channelCode"));
			//=== step 1.1.2.1 :: check imas == 
			 if (imas.equal(policyNo)&&imas.get("policyStatus1").charAt(0)!='#')
			 {yyyy=imas.get("effectiveDate").substring(0,4);
				while (M.cmps(yyyy,yyyyCur)<0)
				{//=== step 1.1.2.1.1 :: open ==
				 irc=CFile.opens("irctrl"+yyyy+"@receipt");
				 System.out.println("----->> step 2 : open : irctrl"+yyyy+"@receipt");
				 irc.start(1);
				 //=== step 1.1.2.1.2 :: loop rc ==
				 i=irc.equalGreat(policyNo);
				 while (i&&irc.get("policyNo").equals(policyNo))
				 {//=== step 1.1.2.1.2.1 :: check if ==
					if (irc.get("currentStatus").charAt(0)!='C'&&
							!M.itis(irc.get("payDate"),'0'))
					{calPeriod=DateInfo.calyymmdd(irc.get("effectiveDate"),irc.get("payPeriod")+"01");
					 firstYear=false;
					 if (M.cmps(calPeriod.substring(0,2),"00")==0)
					 {firstYear=true;
					 }
					 else
					 {System.out.println("=== byPolicy =====>> "+policyNo+" :: calPeriod : "+calPeriod+" -> renewal");
					 }//=== end if ==
					 //=== step 1.1.2.1.2.1.1 :: insert temp ==
					 insertTmp(firstYear,irc.get("payDate"),dm.get("channelCode"),irc.get("premium"));
					}//=== end if ==
//=== next ==
					i=irc.next();
				 }//=== end while irc loop ==
//=== step 1.1.2.1.3 :: add yyyy ==
				 yyyy=M.addnum(yyyy,"1");
				}//=== end while ==
				System.out.println("----->> step 3 : open : irctrl@receipt");
				irc=CFile.opens("irctrl@receipt");
				irc.start(1);
				//=== step 1.1.2.2.1 :: loop rc ==
				i=irc.equalGreat(policyNo);
				while (i&&irc.get("policyNo").equals(policyNo))
				{//=== step 1.1.2.2.1.1 :: check if ==
				 if (irc.get("currentStatus").charAt(0)!='C'&&
						 !M.itis(irc.get("payDate"),'0'))
				 {calPeriod=DateInfo.calyymmdd(irc.get("effectiveDate"),irc.get("payPeriod")+"01");
					firstYear=false;
					if (M.cmps(calPeriod.substring(0,2),"00")==0)
					{firstYear=true;
					}
					else
				  {System.out.println("=== byPolicy =====>> "+policyNo+" :: calPeriod : "+calPeriod+" -> renewal");
					}//=== end if ==
					//=== step 1.1.2.2.1.1.1 :: insert temp ==
					insertTmp(firstYear,irc.get("payDate"),dm.get("channelCode"),irc.get("premium"));
				 }//=== end if ==
				 //=== next ==
				 i=irc.next();
				}//=== end while ==	   
			 }//=== end if ==
	   }//=== end if ==
		}//=== end if ==
	 }//=== end for ==
	 if (tmp.fileSize()<=0L)
	 {result=new Result("No data!!!",1);
	 }
	 else
	 {result=new Result(new Object[]{tmp.name(),field,len},0);
	 }//=== end if ==
	 return (result);
	}//=== end byPolicy method ==
	
	//=======================================================  insertTmp ==
	public void insertTmp(boolean firstYear,String payDate,String channelCode,String prem)
	 															 throws Exception
	{String month,year,newCase,newPrem,renewCase,renewPrem;
	 //=== step 1 :: prepare ==
	 month=payDate.substring(4,6);
	 year=payDate.substring(0,4);
	 // Counts and premiums are numeric strings added with M.addnum. Each receipt adds 1 case and
	 // its premium to either the new columns or the renew columns, never both.
	 newCase="0";newPrem="0";
	 renewCase="0";renewPrem="0";
	 if (firstYear)
	 {newCase="1";
		newPrem=prem;
	 }
	 else
	 {renewCase="1";
	  renewPrem=prem;
	 }//=== end if ==
	 //=== step 2 :: insert ==
	 if (tmp.equal(channelCode+month+year))
	 {tmp.set("newCase",M.addnum(tmp.get("newCase"),newCase));
		tmp.set("newPrem",M.addnum(tmp.get("newPrem"),newPrem));
		tmp.set("renewCase",M.addnum(tmp.get("renewCase"),renewCase));
		tmp.set("renewPrem",M.addnum(tmp.get("renewPrem"),renewPrem));
		tmp.update();
	 }
	 else
	 {tmp.set("channelCode",channelCode);
		tmp.set("month",month);
		tmp.set("year",year);
		tmp.set("newCase",newCase);
		tmp.set("newPrem",newPrem);
		tmp.set("renewCase",renewCase);
		tmp.set("renewPrem",renewPrem);
		tmp.insert();	 
	 }//=== end if ==
	}//=== end insertTmp method ==
}//=== end RtePremiumNewCaseRenew class ==
