package rte.bl.underwrite.reinsurance;

import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

public class ReStatusMrta  {
  static final long serialVersionUID = 25550720001L;

	/**
	 * All three are opened together before the loop and closed together after it.
	 */
	Mrecord oldmrta,mrta,mrtaclaim;
	/**
	 * Shared by the S/V/M check and the claim loop; each use first recomputes it from the cert
	 * record just looked up, so no value carries over between records.
	 */
	String dateStatus = "";
	FileOutputStream fout;

	public ReStatusMrta(){
		try{

			oldmrta = Masic.opens("cert@mortgage");
			mrta = Masic.opens("mrtareinsure@cunderwrite");
			mrtaclaim = Masic.opens("mrtaclaim@cunderwrite");
			boolean equal = mrta.first();
			while(equal){
				//Edit policy via oldsystem
				if((M.cmps(mrta.get("pStatus"),"S") == 0 || M.cmps(mrta.get("pStatus"),"V") == 0 || M.cmps(mrta.get("pStatus"),"M") == 0)
					&& oldmrta.equal(mrta.get("policyNo")+mrta.get("certNo"))){
					// A payDate1 of 00000000 is kept as 00000000; any other value is passed
					// through M.subnum with 05430000 before the comparison below.
					if(M.cmps(oldmrta.get("payDate1"),"00000000") != 0){
						dateStatus = M.subnum(oldmrta.get("payDate1"),"05430000");
					}
					else{
						dateStatus = "00000000";
					}

					// Only a dateStatus above 20110930 changes the record, and mrta.update()
					// stores the change at once.
					if(M.cmps(dateStatus,"20110930") > 0){
						System.out.println("policy : "+mrta.get("policyNo")+"  certNO : "+mrta.get("certNo")+
								"  status : "+mrta.get("pStatus")+"  payDate : "+oldmrta.get("payDate1")+"  dateStatus : "+dateStatus);
						mrta.set("pStatus","I");
						mrta.set("flagEnd","N");
						mrta.update();
					}
				}//end if pstatus
				if(M.cmps(mrta.get("pStatus"),"I") == 0 && M.cmps(mrta.get("flagEnd"),"N") != 0){
					System.out.println("policy : "+mrta.get("policyNo")+"  certNo : "+mrta.get("certNo")+"  status : "+mrta.get("pStatus"));
						mrta.set("flagEnd","N");
						mrta.update();
				}
				// Edit policy via Claim
				if((M.cmps(mrta.get("pStatus"),"D") == 0 || M.cmps(mrta.get("pStatus"),"T") == 0)
					&& oldmrta.equal(mrta.get("policyNo")+mrta.get("certNo"))){
					// equalGreat positions on the first claim whose key is at or after
					// policyNo+certNo; the loop stops at the first claim of another policy or
					// cert.
					boolean equal2 = mrtaclaim.equalGreat(mrta.get("policyNo")+mrta.get("certNo"));
					while(equal2 && M.cmps(mrtaclaim.get("policyNo"),mrta.get("policyNo")) == 0 &&
					 	M.cmps(mrtaclaim.get("certNo"),mrta.get("certNo")) == 0){

						// A claim with narLife 0000000000 gets totalLife through M.multiply by 1
						// and lifePercentPaid 100; this update is stored before the date test,
						// even for a claim deleted below.
						if(M.cmps(mrtaclaim.get("narLife"),"0000000000") == 0){
							System.out.println("policy : "+mrtaclaim.get("policyNo")+"  certNO : "+mrtaclaim.get("certNo")+
										"  totalLife : "+M.undot(mrtaclaim.get("totalLife")));
							mrtaclaim.set("narLife",M.multiply(mrtaclaim.get("totalLife"),"1",0));
							mrtaclaim.set("lifePercentPaid","100");
							mrtaclaim.update();
						}//end if naramount

						if(M.cmps(oldmrta.get("payDate1"),"00000000") != 0){
							dateStatus = M.subnum(oldmrta.get("payDate1"),"05430000");
						}
						else{
							dateStatus = "00000000";
						}

						// dateStatus comes from the same oldmrta record on every pass, so for one
						// cert either all its claims are written out and deleted or none are; mrta
						// is set and updated again for each such claim.
						if(M.cmps(dateStatus,"20110930") > 0){
							mrta.set("pStatus","I");
							mrta.set("flagEnd","N");
							mrta.update();
							System.out.println("policy : "+mrtaclaim.get("policyNo")+"  certNO : "+mrtaclaim.get("certNo")+
									  "  status : "+mrta.get("pStatus")+"   payDate : "+oldmrta.get("payDate1")+"  dateStatus : "+dateStatus);

							// Each deleted claim is appended to MrtaEditClaim.txt. Dates here stay
							// in raw yyyymmdd form.
							fout = new FileOutputStream("MrtaEditClaim.txt",true);
							fout.write(mrtaclaim.get("policyNo").getBytes());
							fout.write(" ".getBytes());
							fout.write(mrtaclaim.get("certNo").getBytes());
							fout.write(" ".getBytes());
							fout.write(mrtaclaim.get("sequence").getBytes());
							fout.write(" ".getBytes());
							fout.write(mrtaclaim.get("eventDate").getBytes());
							fout.write(" ".getBytes());
							fout.write(mrtaclaim.get("reType").getBytes());
							fout.write(" ".getBytes());
							fout.write(mrtaclaim.get("altCode").getBytes());
							fout.write(" ".getBytes());
							fout.write(mrtaclaim.get("commencementDate").getBytes());
							fout.write(" ".getBytes());
							fout.write(mrtaclaim.get("lastRwDate").getBytes());
							fout.write(" ".getBytes());
							fout.write(M.edits(mrtaclaim.get("narLife")).getBytes());
							fout.write(" ".getBytes());
							fout.write(M.edits(mrtaclaim.get("narAcc")).getBytes());
							fout.write(" ".getBytes());
							fout.write(M.edits(mrtaclaim.get("totalLife")).getBytes());
							fout.write(" ".getBytes());
							fout.write(M.edits(mrtaclaim.get("totalAcc")).getBytes());
							fout.write(" ".getBytes());
							fout.write(M.edits(mrtaclaim.get("reinslife")).getBytes());
							fout.write(" ".getBytes());
							fout.write(M.edits(mrtaclaim.get("reinsAcc")).getBytes());
							fout.write(" ".getBytes());
							fout.write(mrtaclaim.get("causeNo").getBytes());
							fout.write(" ".getBytes());
							fout.write(mrtaclaim.get("lifePercentPaid").getBytes());
							fout.write(" ".getBytes());
							fout.write(mrtaclaim.get("accPercentPaid").getBytes());
							fout.write(" ".getBytes());
							fout.write(mrtaclaim.get("remark").getBytes());
							fout.write(" ".getBytes());
							fout.write(mrtaclaim.get("status").getBytes());
							fout.write(" ".getBytes());
							fout.write(mrtaclaim.get("payDate").getBytes());
							fout.write(" ".getBytes());
							fout.write(mrtaclaim.get("flagClaim").getBytes());
							fout.write(" ".getBytes());
							fout.write(mrtaclaim.get("deathType").getBytes());
							fout.write(" ".getBytes());
							fout.write(mrtaclaim.get("transDate").getBytes());
							fout.write("  ".getBytes());
							fout.write(mrtaclaim.get("reserve").getBytes());
							fout.write("  ".getBytes());
							fout.write("\n".getBytes());
							// Deleted only after every field has been written, because the values
							// are read from this current record.
							mrtaclaim.delete();
						}//end if dateStatus
						equal2 = mrtaclaim.next();
					}//end while
				}//end if pstatus D T
				equal = mrta.next();
			}//end while
			mrta.close();
			oldmrta.close();
			mrtaclaim.close();
		}catch(Exception e){
			System.out.println("error view:" + e.getMessage());
		}
	}//end contructor

	/**
	 * Any command-line argument makes it print a label and exit; with none, constructing the
	 * object runs the whole pass.
	 */
	public static void main(String[] argv) {
		if(argv.length !=0){
		    System.out.println("ReStatusMrta==>");
		    System.exit(0);
		}
		new ReStatusMrta();
	}
}//end class
