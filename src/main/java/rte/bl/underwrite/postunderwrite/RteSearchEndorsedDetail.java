/*
 * Builds a description of one endorsement. result loads the endorsement by its number and the
 * policy's post-underwrite record, then picks a builder from the first character of endorseType.
 * Each builder returns an Object array holding a tag letter, the policy number, the insured name
 * from insuredName, and then old and new values in a layout that depends on the tag. result sets
 * the fields fend, fpost, endorsedNo and policyNo, and every builder reads them, so the builders
 * work only after result has set them.
 */
package rte.bl.underwrite.postunderwrite;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.prename.Prename;
import utility.support.DateInfo;
import utility.support.TextUtility;

public class RteSearchEndorsedDetail extends Mrte{
	Mrecord fend;
	Mrecord fpost;
	String endorsedNo;
	String policyNo;

	static final long serialVersionUID = 25550720001L;

	public boolean paramOK(Object input){
		// The input is the endorsement number as a String.
		return (input instanceof String);
	}
	public Object result(Object in) throws Exception{
		endorsedNo = (String)in;
		System.out.println("endorsedNo="+endorsedNo);
		fend 		= CFile.opens("endorsed@cunderwrite");
		fpost 	= CFile.opens("postunderwrt@cunderwrite");

		fend.start(1);
		fpost.start(2);
		// An unknown endorsement number raises an exception with a localized message.
		if(!fend.equal(endorsedNo)){
			throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00e0\u00c5\u00a2\u00ba\u00d1\u00b9\u00b7\u00d6\u00a1\u00ca\u00c5\u00d1\u00a1\u00cb\u00c5\u00d1\u00a7"));
		}
int i=0;

			System.out.println("endorseType : "+fend.get("endorseType")+"  "+fend.get("policyNo"));
		
		policyNo = fend.get("policyNo");
		// The policy must have a post-underwrite record, or an exception is raised; fpost stays on
		// that first record, which insuredDetail and riderDetail read.
		boolean check = fpost.great(policyNo);
		if(check && fpost.get("policyNo").equals(policyNo)){
			Object[] v=null;
			// An endorseType letter other than N, O, V, K or B leaves v null, so result returns
			// null.
			switch(fend.get("endorseType").charAt(0)){
				case 'N'://Insured header
					v = insuredDetail();
					break;
				case 'O'://other
					v = otherDetail();
					break;
				case 'V'://coverage
					v = riderDetail();
					break;
				case 'K'://guardian
					v = kbDetail();
					break;
				case 'B'://Buy-Sell Rider
					v = buyRiderDetail();
					break;
			}
			return v;
		}else{
			throw new Exception("Get Fail postunderwrt@cunderwrite");
		}
	}

	/**
	 * When the endorsement has a name record, returns tag "N" with the old name from endorsedname
	 * and the new name from fpost. Otherwise it treats the endorsement as a beneficiary change and
	 * returns tag "M" with new and old beneficiary vectors, or null when none are found.
	 */
	Object[] insuredDetail() throws Exception{
		//insured header
		Mrecord endorsedname 		= CFile.opens("endorsedname@cunderwrite");
		Mrecord endorsedbenefit 	= CFile.opens("endorsedbenefit@cunderwrite");
		
		Object[] v = null;
		if(!endorsedname.equal(fend.get("policyNo")+endorsedNo)){
			//check only beneficiary change
			
			int it=0;
			String date = fend.get("endorseDate").substring(0,6);
			String albenf2 = "";
			// The beneficiary file is picked by half-month: the first six characters of
			// endorseDate plus "15" when its day part is "15" or less, else plus "30". A day part
			// of "10" gives suffix 15, and "20" gives suffix 30.
			if(M.cmps(fend.get("endorseDate").substring(6),"15")<=0){
				albenf2 = date+"15";
			}else{
				albenf2 = date+"30";
			}

			Vector vName  = new Vector();
			Vector vOldName = new Vector();
			
			Mrecord albenf1 = CFile.opens("albenf"+albenf2+"@srvservice");
			boolean ok = albenf1.great(policyNo+fend.get("endorseDate"));
			// Only rows whose inputDate equals endorseDate exactly are collected, and it becomes 1
			// once any row is seen.
			while(ok && albenf1.get("policyNo").equals(policyNo) && albenf1.get("inputDate").equals(fend.get("endorseDate"))){
				it=1;
				vName.addElement(albenf1.get("newBeneficiary"));
				vOldName.addElement(albenf1.get("oldBeneficiary"));
				ok = albenf1.next();
			}
			if(it!=0){
				v = new Object[]{"M",policyNo,insuredName(),vName,vOldName};
				return v;
			}
			
			
			return v;
			
		}else{//insured Name
			// The old prename is used as stored, while the new one is expanded by Prename.getFull.
			String oname = endorsedname.get("preName")+endorsedname.get("firstName")+" "+endorsedname.get("lastName");
			String nname = Prename.getFull(fpost.get("preName"))+fpost.get("firstName")+" "+fpost.get("lastName");
			v = new Object[]{"N",policyNo,insuredName(),oname,nname};
			return v;
		}
		
	}

	/**
	 * Returns tag "K" with the name from the endorsedkb record and the guardian's current name, or
	 * null unless both the guardian and endorsedkb records exist.
	 */
	Object[] kbDetail() throws Exception{
		System.out.println("search kbDetail "+policyNo+" "+endorsedNo);
		Mrecord endorsedkb		= CFile.opens("endorsedkb@cunderwrite");
		Mrecord guardian 		= CFile.opens("guardian@mstpolicy");
		Object[] v = null;
		if(guardian.equal(policyNo) && endorsedkb.equal(policyNo+endorsedNo) ){
			String insured  = Prename.getFull(endorsedkb.get("preName"))+endorsedkb.get("firstName")+" "+endorsedkb.get("lastName");
			String guard = Prename.getFull(guardian.get("preName"))+guardian.get("firstName")+" "+guardian.get("lastName");
			v = new Object[]{"K",policyNo,insuredName(),insured,guard};
			
		}
		
		return v;
	}

	/**
	 * vOld lists every rider of the policy as type, status, sum, premium and status date. vNew is
	 * filled only when a type 38 conclusion matches fpost's policyNo, receiveDate and jobNo;
	 * otherwise it stays empty.
	 */
	Object[] riderDetail() throws Exception{
		//insured coverage

		Vector vOld = new Vector();
		Vector vNew = new Vector();

		Mrecord rider 		= CFile.opens("rider@mstpolicy");
		Mrecord postconlud 	= CFile.opens("postconclude@cunderwrite");
		Mrecord postconrider = CFile.opens("postconcluderider@cunderwrite");

		postconlud.start(1);
		boolean ok = rider.great(policyNo);	
		while(ok && rider.get("policyNo").equals(policyNo)){
				vOld.addElement(new String[]{rider.get("riderType"),rider.get("riderStatus"),rider.get("riderSum"),rider.get("riderPremium"),rider.get("riderStatusDate")});
			ok = rider.next();
		}
		
		if(postconlud.great(fpost.get("policyNo")+fpost.get("receiveDate")+fpost.get("jobNo")) &&
		 postconlud.get("policyNo").equals(fpost.get("policyNo")) &&
		 postconlud.get("receiveDate").equals(fpost.get("receiveDate")) &&
		 postconlud.get("jobNo").equals(fpost.get("jobNo")) && postconlud.get("concludeType").equals("38")){
		 
			   System.out.println("test conclude "+postconlud.get("policyNo")+"  "+postconlud.get("concludeType"));
			   String dateEnd = postconlud.get("concludeDate");
			   
			   for(int i=0;i<vOld.size();i++){
			   		String[] olds = (String[])vOld.elementAt(i);
			   		// A rider listed in postconcluderider for that conclusion date, with its type
			   		// fitted to three characters by fillString, gets status N and
			   		// DateInfo.sysDate() in vNew; other riders are copied unchanged.
			   		if(postconrider.equal(policyNo+dateEnd+"38"+TextUtility.fillString(olds[0],3,false))){
			   				vNew.addElement(new String[]{olds[0],"N",olds[2],olds[3],DateInfo.sysDate()});
			   		}else{
			   				vNew.addElement(new String[]{olds[0],olds[1],olds[2],olds[3],olds[4]});
			   		}
			   } 
		 
		}

		return new Object[]{"V",policyNo,insuredName(),vOld,vNew};
	}

	/**
	 * vNew starts as a copy of the policy's riders. Each rider of this endorsement that the policy
	 * holds has its rows removed from vNew, while rider types the policy lacks are only logged.
	 */
	Object[] buyRiderDetail() throws Exception{
		//insured coverage

		Vector vOld = new Vector();
		Vector vNew = new Vector();
		Vector vpolic = new Vector();
		Mrecord rider 		= CFile.opens("rider@mstpolicy");
		Mrecord postconlud 	= CFile.opens("postconclude@cunderwrite");
		Mrecord postconrider = CFile.opens("endorsedrider@cunderwrite");

		postconlud.start(1);
		boolean ok = rider.great(policyNo);	
		while(ok && rider.get("policyNo").equals(policyNo)){
				vOld.addElement(new String[]{rider.get("riderType"),rider.get("riderStatus"),rider.get("riderSum"),rider.get("riderPremium"),rider.get("riderStatusDate")});
				vNew.addElement(new String[]{rider.get("riderType"),rider.get("riderStatus"),rider.get("riderSum"),rider.get("riderPremium"),rider.get("riderStatusDate")});
				//check buy-sell
				vpolic.addElement(rider.get("riderType"));
			ok = rider.next();
		}
		
			   ok = postconrider.great(policyNo+endorsedNo);
			   // The loop reads endorsedrider rows while both policyNo and endorseNo match this
			   // endorsement.
			   while(ok && postconrider.get("policyNo").equals(policyNo) && postconrider.get("endorseNo").equals(endorsedNo)){
			   System.out.println("policyNo+endorsedNo = "+policyNo+endorsedNo);
			   		if(!(vpolic.contains(postconrider.get("riderType")))){
			   			
						   System.out.println("if riderType="+postconrider.get("riderType"));
			   		}else{
						   String key = postconrider.get("riderType");
						   System.out.println("else riderType="+key);
						   for(int i=0;i<vNew.size();i++){
						   		String[] olds = (String[])vNew.elementAt(i);
						   		if(key.equals(olds[0])){
					   				vNew.removeElementAt(i);
						   		}
						   }	

			   		}
			   		ok = postconrider.next();
			   }

		return new Object[]{"B",policyNo,insuredName(),vOld,vNew};
	}

	/**
	 * Returns tag "O" with one row of type, oldData and newData for each endorsedother record of
	 * this endorsement.
	 */
	Object[] otherDetail() throws Exception{
		Vector v = new Vector();
		
		Mrecord endorsedother 	= CFile.opens("endorsedother@cunderwrite");
		
		boolean ok =  endorsedother.great(policyNo+endorsedNo);
		while(ok && endorsedother.get("policyNo").equals(policyNo) && endorsedother.get("endorseNo").equals(endorsedNo)){
			
			v.addElement(new String[]{endorsedother.get("type"),endorsedother.get("oldData"),endorsedother.get("newData")});
			ok = endorsedother.next();
		}
		
		return new Object[]{"O",policyNo,insuredName(),v};
	}
		/**
		 * Uses the first master file that holds the policy and whose nameID is found in the name
		 * file, and builds the abbreviated prename, first name and last name. Returns an empty
		 * string when no master qualifies.
		 */
		String insuredName() throws Exception{
			String insd="";
			Mrecord ordmast 		= CFile.opens("ordmast@mstpolicy");
			Mrecord indmast 		= CFile.opens("indmast@mstpolicy");
			Mrecord whlmast 		= CFile.opens("whlmast@mstpolicy");
			Mrecord name		= CFile.opens("name@mstperson");
			
			Mrecord[] mmas = { ordmast,indmast,whlmast };
			for(int i=0 ;i<mmas.length; i++){
				Mrecord m = mmas[i];
				
				// A master that holds the policy but whose nameID is missing from the name file
				// does not stop the search; the next master is tried.
				if(m.equal(policyNo) && name.equal(m.get("nameID"))){
					insd = Prename.getAbb(name.get("preName"))+name.get("firstName")+" "+name.get("lastName");
					break;
				}
			}
			return insd;
		}
		
	

	//for testing
	public static void main(String[] args){
		try{
			RteSearchEndorsedDetail governor = new RteSearchEndorsedDetail();
			Object result = governor.result(args[0]);
		}catch(Exception e){
			System.out.println("Error : "+ e.getMessage());
		}
	}
}
