/*
 * Collects eight-string checkup rows for a date range: name, date, plan, a "0" or "1" marker set
 * by the source file, doctor, lab detail, pay type and price. Insured records of type '3' are kept
 * when their plan equals the affiliation code or the code is "88" or "89". Proposal records may
 * then be appended, and the rows can finally be narrowed to one doctor. getLabDetail and getPrice
 * turn each kept insured record's lab results into a priced list.
 */
package rte.bl.underwrite.clinic;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteSearchDetailCheckupAff extends Mrte {
	public RteSearchDetailCheckupAff() {
		super();
	}
	public boolean paramOK(Object param) {
		return CheckParam.checkObjectArray(param,3)||
				CheckParam.checkObjectArray(param,6);
	}
// "startDate","endDate","aff","payType","docNo","checkType"
	public Object result(Object param) throws Exception {
		String[] data=(String[]) param ;
		String startDate=data[0] ;
		String endDate=data[1] ;
		String aff=data[2] ;
		// A three-element parameter leaves pay type, doctor and check type at "3", "9" and "3",
		// while a six-element one replaces all three.
		String payType="3" ;
		String docNo="9" ;
		String checkType="3" ; 
		if ( data.length>4 ) {
			payType=data[3] ;
			docNo=data[4] ; 
			checkType=data[5] ;
        }
		System.out.println("startDate="+startDate+"    endDate="+endDate+"   aff="+aff+"  pay="+payType+"  doctor="+docNo
				+"  type="+checkType);
		 Mrecord invest=CFile.opens("clinic_insured@cunderwrite");
		 Mrecord name=CFile.opens("clinic_insuredname@cunderwrite");
		 Mrecord checkup=CFile.opens("clinic_propose@cunderwrite");
		invest.start(1);
		Vector v=new Vector() ;
		boolean w=invest.equalGreat(startDate);
        // The scan stops at the first record dated after endDate, so it relies on key 1 ordering
        // records by checkDate.
        while ( w &&
				M.cmps(invest.get("checkDate"),startDate)>=0 &&
				M.cmps(invest.get("checkDate"),endDate)<=0 		) {
			if ( invest.get("insuredType").charAt(0)!='3' ) {
				w=invest.next() ;
				continue ; }
			if ( M.cmps(aff,"88")==0 ||
				 M.cmps(aff,"89")==0 ||
				 M.cmps(invest.get("plan"),aff)==0  )
			 if ( name.equal(invest.get("referenceNo"))) {
			// Pay type "3" together with doctor "9" accepts every pay type; any other combination
			// requires the record's payType to equal the requested one. Insured records with no
			// name record are dropped.
			if ( payType.charAt(0)=='3'&&
				 docNo.charAt(0)=='9'  ) {
			String[] val={name.get("preName")+name.get("firstName")+"  "+name.get("lastName"),
						  invest.get("checkDate"),invest.get("plan"),"0",invest.get("doctor"),
					      getLabDetail(invest.get("referenceNo"),invest.get("plan")),invest.get("payType"),"0" } ;
			  v.addElement(val);
			} // add all
			 else if ( M.cmps(invest.get("payType"),payType)==0 ) {
			String[] val={name.get("preName")+name.get("firstName")+"  "+name.get("lastName"),
						  invest.get("checkDate"),invest.get("plan"),"0",invest.get("doctor"),
					      getLabDetail(invest.get("referenceNo"),invest.get("plan")),invest.get("payType"),"0" } ;
			  v.addElement(val);
			} }
			w=invest.next() ;
		}

   // Proposal records are added unless the pay type is "1", and only when the affiliation is "89"
   // or "87" or the check type is "1" or "3". They carry plan "05", pay type "2" and their own
   // price, with the remark in the lab detail slot.
   if ( payType.charAt(0)!='1' && (M.cmps(aff,"89")==0||M.cmps(aff,"87")==0
                    ||checkType.charAt(0)=='1'||checkType.charAt(0)=='3') ) {
         checkup.start(1);
		   w=checkup.equalGreat(startDate);
           System.out.println("startDate="+startDate+"     endDate"+endDate);
		while (w &&
			   M.cmps(checkup.get("inDate"),startDate)>=0 &&
			   M.cmps(checkup.get("inDate"),endDate)<=0	) {
			String[] val={checkup.get("preName")+checkup.get("firstName")+"  "+checkup.get("lastName"),
						  checkup.get("inDate"),"05","1",checkup.get("doctor"),
					      checkup.get("remark"),"2",checkup.get("price") } ;
			v.addElement(val);
			w=checkup.next() ;
		}
        }

         // keep only the rows of the requested doctor
         if ( docNo.charAt(0)!='9' ) {
		// Doctor "9" returns every row, while any other value keeps only the rows whose doctor
		// field equals it.
		Vector m=new Vector();
		for (int i=0;i<v.size();i++) {
			String[] vt=(String[]) v.elementAt(i) ;
			System.out.println(docNo +" ||| "+ vt[4] );
			if ( M.cmps(docNo,vt[4])==0 ) m.addElement(vt);
        }
			return m ;
		}
		return v ;
    }

/**
 * Builds a list of "list:price" entries, each ending in a comma, for a reference number's lab
 * results. It always skips "Anti HIV Blood", skips "CBC" for plan "05", and appends "EKG:300" when
 * an EKG record exists. Items with no flag set are priced "0".
 */
String getLabDetail ( String refNo,String checkType ) throws Exception {
		Mrecord masterLab=CFile.opens("clinic_labfile@cunderwrite");
		 Mrecord lab=CFile.opens("clinic_detaillab@cunderwrite");
		 Mrecord ekg=CFile.opens("clinic_ekgfile@cunderwrite");
		masterLab.start(1);
		ekg.start(1);
		boolean found=masterLab.equal(refNo) ;
		String detail="" ;
		if ( found ) {
			boolean w=lab.great(masterLab.get("labNo"));
			while ( w && M.cmps(lab.get("labNo"),masterLab.get("labNo")  )==0 ) {
				if ( M.cmps(checkType,"05")==0 &&
					 M.cmps(lab.get("list"),"CBC")==0 ) {
						w=lab.next();continue ;
				}else if ( M.cmps(lab.get("list"),"Anti HIV Blood")==0 ) {
					w=lab.next();
					continue ;
				}
				System.out.println("list="+lab.get("list"));
				String price="0" ;
				String[] p=getPrice(lab.get("list"));
				// The lab flag picks the price of its own column; getPrice fills its array from
				// the price fields KSC, PLUS, MERIE, BRIA in turn.
				if ( lab.get("labPlus").charAt(0)=='Y' ) {
					price=p[1] ;
				}else if ( lab.get("KSC").charAt(0)=='Y' ) {
					price=p[0] ;
				}else if ( lab.get("MERIE").charAt(0)=='Y' ) {
					price=p[2] ;
				}else if ( lab.get("BRIA").charAt(0)=='Y' ) {
					price=p[3] ;
				}
				detail=detail.trim()+lab.get("list")+":"+price+""+","  ;
				w=lab.next();
			}
		}

		if ( ekg.equal(refNo) ) {
			detail=detail.trim()+"EKG"+":"+"300" ;
		}
		return detail ;
 }

String[] getPrice ( String val ) throws Exception {
		// An unknown item returns four "0" prices.
		String[] price={"0","0","0","0"} ;
		Mrecord m=CFile.opens("clinic_price@cunderwrite");
		if ( m.equal(val) ) {
			price[0]=m.get("KSC") ;
			price[1]=m.get("PLUS") ;
			price[2]=m.get("MERIE") ;
			price[3]=m.get("BRIA") ;
        }
		return price ;
    }

}
