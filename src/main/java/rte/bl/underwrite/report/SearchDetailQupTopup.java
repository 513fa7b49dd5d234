/*
 * Writes fileQup_<way>.txt, with one colon-separated line per daily<way> record after rsdate whose
 * application's sales agent has a row in nprv_master. For each record it gathers policy status
 * from the ord, ind or whl masters and class and medical from appln<yymm>. Accumulated sums come
 * from an Ihistory returned by the remote MstSearch, rider totals from hrid<yymm>, and a claim
 * flag from the remote HaveClaim. Writing stops after 1000 lines. The constructor does all the
 * work, and main passes the two arguments.
 */
package rte.bl.underwrite.report;

import insure.RiderType;
import insure.UnwCondition;

import java.io.FileOutputStream;
import java.util.Vector;

import layout.underwrite.Ihistory;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;

import utility.cfile.CFile;
import utility.prename.Prename;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;

public class SearchDetailQupTopup{
    
    /**
     * Kept as fields so getName, getStrid and getPerson can reuse the sales name and person
     * cursors.
     */
    Mrecord name,person;
    public SearchDetailQupTopup(String way,String rsdate) throws Exception{
        int i=0;
          
        FileOutputStream fout = new FileOutputStream("fileQup_"+way+".txt");
        // The header has 24 columns in the same order as each data line. totalRp holds the totalSp
        // variable, sp holds spSum, rp holds wage, and agent holds the agent's personID. Lines end
        // with CR LF.
        fout.write(M.utos("policyNo:insuredName:age:effectiveDate:policyStatus:class:med:totalSum:totalSp:totalRp:sum:sp:rp:lifePremium:spPremium:rpPremium:mode:depositNo:agent:agentName:position:status:statusDate:claim"));
        fout.write('\r');
        fout.write('\n');
        Vector order      = new Vector(); 
    
        name        = CFile.opens("name@sales");
        person      = CFile.opens("person@sales");

        
        Mrecord nprv = CFile.opens("nprv_master@cunderwrite");            
        Mrecord ord = CFile.opens("ordmast@mstpolicy");
        Mrecord ind = CFile.opens("indmast@mstpolicy");
        Mrecord whl = CFile.opens("whlmast@mstpolicy");
        Mrecord nbappln = CFile.opens("nbapplication@cbranch");
        Mrecord per = CFile.opens("person@sales");
        
        person.start(1);
        // Index 3 of nbappln is used so that equal can take the daily row's policyNo.
        nbappln.start(3);
        
        System.out.println("yyyymm : "+way);
        
        // way is the year-month suffix that selects the monthly daily table; rsdate is compared on
        // its index 1.
        Mrecord daily = CFile.opens("daily"+way+"@cunderwrite");
        
        daily.start(1);
        // great starts after rsdate, so rows equal to rsdate are excluded.
        boolean ok = daily.great(rsdate);
        
        while(ok){
          
          if(nbappln.equal(daily.get("policyNo"))){

            String dpno = "";
            String idno = "";
            String agentName = "";
            String position = "";
            // The agent's deposit number, the first letter of highStrid as the position, the
            // personID and the name from name@sales all stay empty when the agent is not found.
            if(per.equal(nbappln.get("salesID"))){
               dpno = per.get("depositNo");
               position = per.get("highStrid").substring(0,1);
               idno = per.get("personID");
               name.start(1);
               if (name.equal(per.get("salesID"))) {
                  agentName = name.get("firstName")+" "+ name.get("lastName");
               }
            }
              
            // Only agents present in nprv_master produce a line.
            if(nprv.equal(nbappln.get("salesID"))){
                String oclass = "";
                String medical = "";
                String status1 = "";
                String claim = "";
                String tempPolicyNo = "00000000";
                // Status is taken from the first master that holds the policy, in the order
                // ordinary, industrial, whole; it stays empty if none does.
                if(ord.equal(daily.get("policyNo"))){
                    status1 = ord.get("policyStatus1");
                }else if(ind.equal(daily.get("policyNo"))){
                    status1 = ind.get("policyStatus1");
                }else if(whl.equal(daily.get("policyNo"))){
                    status1 = whl.get("policyStatus1");
                }
                // If the appln table for this row's yymm does not exist, no line is written for
                // the row.
                if(CFile.isFileExist("appln"+daily.get("yymm")+"@cunderwrite")){

                    Mrecord appln = CFile.opens("appln"+daily.get("yymm")+"@cunderwrite");
                    
                    // Without a matching application, class and medical stay empty and
                    // tempPolicyNo stays "00000000" for the search below.
                    if(appln.equal(daily.get("applicationNo"))){
                        oclass   = appln.get("class");
                        medical   = appln.get("medical");
                        tempPolicyNo = appln.get("tempPolicyNo");
                    }
                    // The search arguments are two FALSE flags, 'O' and 'I', then plan, ID number,
                    // pay date, a zero date, {temp policy, application, policy} and {first name,
                    // last name}. Element 0 of the reply must be a String array for Ihistory.
                    Vector args = new Vector();
                    args.add(Boolean.FALSE);
                    args.add(Boolean.FALSE);
                    args.add(new Character('O'));
                    args.add(new Character('I')); 
                    args.add(daily.get("planCode"));
                    args.add(daily.get("idNo"));
                    args.add(daily.get("payDate"));
                    args.add("00000000");
                    args.add(new String[]{tempPolicyNo,daily.get("applicationNo"),daily.get("policyNo")});
                    args.add(new String[]{appln.get("firstName"),appln.get("lastName")});
                    Object [] r1 = (Object[])callRte("searchmaster","rte.search.master.mstnewcase.MstSearch",args);

                    Ihistory ih = new Ihistory(true,'O','I'); 
                    ih.fromStrings((String[])r1[0]);
                    
                    String sumIh = "000000000",spIh = "000000000",totalSp = "000000000";
                    String spSum="000000000", wage="000000000", spPremium="000000000", rpPremium="000000000";
                    
                    // sumIh is history smInsured plus the first upsum value for this plan and life
                    // sum. spIh starts as rdSp plus rdSplus and later grows by SP rider sums.
                    // totalSp starts at rdRp and grows by RP rider sums.
                    String[] upsum=UnwCondition.upsum("I",daily.get("planCode"),daily.get("lifeSum"));
                    sumIh = M.addnum(ih.get("smInsured"),upsum[0]);
                    spIh = M.addnum(ih.get("rdSp"),ih.get("rdSplus"));               

                    totalSp = ih.get("rdRp");
                    Mrecord hrid = CFile.opens("hrid"+daily.get("yymm")+"@cunderwrite");
                    
                    // Reads the application's rider rows in hrid<yymm>, beginning after the
                    // applicationNo key and stopping at the first row for another application.
                    boolean flagLoop = hrid.great(daily.get("applicationNo"));
                    while(flagLoop&&hrid.get("applicationNo").equals(daily.get("applicationNo"))){
                      
                        if(RiderType.isAnySP(hrid.get("riderType"))){
                            spPremium = M.addnum(spPremium, hrid.get("premium"));
                            // When getRoomExpense returns "0", the rider's own sum is added;
                            // otherwise the returned amount is added, so "1500" adds 1500 to both
                            // spSum and spIh.
                            String str = UnwCondition.getRoomExpense(hrid.get("riderType"));
                            if(str.compareTo("0")==0)
                            {
                                spSum = M.addnum(spSum, hrid.get("sum"));
                                spIh = M.addnum(spIh,hrid.get("sum"));
                            }
                            else 
                            {
                                spSum = M.addnum(spSum, str);
                                spIh = M.addnum(spIh,str);
                            }
                        }
                        // An RP rider adds its premium to rpPremium and its sum to both totalSp
                        // and wage.
                        if(RiderType.isRp(hrid.get("riderType"))){
                            rpPremium = M.addnum(rpPremium, hrid.get("premium"));
                            totalSp = M.addnum(totalSp, hrid.get("sum"));
                            wage = M.addnum(wage,hrid.get("sum"));
                        }
                        flagLoop=hrid.next();
                    }
                    // claim becomes "Y" only when HaveClaim returns status 0 with Boolean true;
                    // any other status leaves "N".
                    claim = "N";
                    Result rl = PublicRte.getResult("blclaim","rte.bl.claim.claim.HaveClaim",new String[]{daily.get("policyType"),daily.get("policyNo"),"Y","Y"});                    
                    int statusR = rl.status();                    
                    Object res = (Object)rl.value();                    
                    if(statusR==0)
                    {                      
                      boolean fg = ((Boolean)res).booleanValue();
                      if(fg)claim = "Y";
                    }
                    
                    fout.write(M.utos(daily.get("policyNo")+":"+ daily.get("insuredName")+":"+ daily.get("age")+":"+ 
                                      DateInfo.formatDate(1,daily.get("effectiveDate"))+":"+ status1+":"+ oclass+":"+ medical+
                                      ":"+  sumIh+":"+spIh +":"+ totalSp+":"+daily.get("lifeSum")+":"+spSum+":"+wage+
                                      ":"+ daily.get("lifePremium")+":"+spPremium+":"+rpPremium+":"+
                                      daily.get("mode") +":"+ dpno+":"+idno+":"+agentName+":"+position+":"+
                                      nprv.get("status")+":"+DateInfo.formatDate(1,nprv.get("startDate"))+":"+claim));
                      fout.write('\r');
                      fout.write('\n');
                      i++;
                      // The break leaves daily on the 1000th written row, so the final print shows
                      // the last policy written.
                      if(i==1000)break;
                }
            }
          }
            ok = daily.next();
        }
        System.out.println("last policyNo : "+daily.get("policyNo"));
    }

    /**
     * The value is returned even on a non-zero status, after printing it, so the caller's cast
     * then sees whatever the failed call returned.
     */
    private Object callRte(String rteid, String path, Object prm) throws Exception {
        Result tR = PublicRte.getResult(rteid, path, prm);

        if (tR.status() != 0) {            
            System.out.println(path + " Exit : " + tR.value().toString());            
        }
        return tR.value();
    }
    
    
    String getName(String who){
      // Index 0 is set before the name lookup by nameID. Returns "prename:first:last", or "::"
      // when person or name is missing.
      name.start(0);
    if(person.equal(who) && name.equal (person.get("nameID"))){
      return Prename.getFull(name.get("preName"))+":"+name.get("firstName")+":"+name.get("lastName");
    }else
      return("::");
  }
  String getStrid(String who){
    // Returns the person's highStrid, or "" when the person is not found.
    if(person.equal(who))return person.get("highStrid");else return "";
  }

  /**
   * Returns {personID, branchCode}, or two empty strings when the person is not found.
   */
  String[] getPerson(String who){
    String ss[] = new String[]{"",""};
    if(person.equal(who)){
      ss[0] = person.get("personID");
      ss[1] = person.get("branchCode");
    }
  return ss;
  }
  
    public static void main(String ssg[]){
        try{
            // Arguments are the year-month table suffix and the start date; failures print the
            // stack trace and the message.
            new SearchDetailQupTopup(ssg[0],ssg[1]);
        }catch(Exception e){
            e.printStackTrace();
            System.out.println("error : "+e.getMessage());
        }
    }
}
