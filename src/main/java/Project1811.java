/*
 * Writes colon-separated policy and claim extracts to text files, read from the underwriting,
 * policy master and claim files. With one argument, main builds the month listing: it walks the
 * daily file for that month and appends a line to pol<arg>.txt for each qualifying policy whose
 * application and master record are both found. With any other argument count, it builds
 * claimDB.txt from the claim file instead. Both listings value the plan by the first element of
 * UnwCondition.upsum and take a life extra-premium rate from extrapremium, defaulting to "0".
 */
import insure.PlanType;
import insure.RiderType;
import insure.UnwCondition;

import java.io.FileOutputStream;
import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import utility.support.DateInfo;
import utility.underwrite.NewMasterClient;

class Project1811 {
    public static void main(String[] args){
        try{
            // One argument picks the monthly listing; any other count runs the claim listing with
            // args[0], and any exception is printed rather than rethrown.
            if(args.length == 1)
                new Project1811(args[0]);
            else
                new Project1811(1, args[0]);
        }catch(Exception e) {
            System.out.println("E - " +e.getMessage());
            
        }    
    }
    Project1811(String yymm) throws Exception{
        new NewMasterClient();
        Mrecord polm = Masic.opens("daily" + yymm +"@cunderwrite"), 
                exrm = Masic.opens("extrapremium@mstpolicy"),
                ordm = Masic.opens("ordmast@mstpolicy"),
                indm = Masic.opens("indmast@mstpolicy");
        Mrecord appm, hism, mast;
        // The second argument opens the file in append mode, so running the same month twice adds
        // its lines again after the existing ones.
        FileOutputStream fos = new FileOutputStream("pol"
                + yymm + ".txt", true);
        
        boolean polp = polm.first();
        while(polp){
            // Skips policy types R and C and PA plans, and keeps only effective dates whose first
            // four characters compare at or above "2554"; for example "25550315" gives "2555" and
            // passes.
            if(polm.get("policyType").charAt(0) != 'R' && 
               polm.get("policyType").charAt(0) != 'C' &&
                  !PlanType.isPAPlan(polm.get("planCode")) && 
                  M.cmps(polm.get("effectiveDate").substring(0, 4),
                     "2554") >= 0){
                // The application and history files are named by the record's own yymm field, so
                // they are opened for each policy that passes the filter and closed again at the
                // end of that pass.
                appm = Masic.opens("appln" + polm.get("yymm") 
                    + "@cunderwrite");
                hism = Masic.opens("his" + polm.get("yymm")
                    + "@cunderwrite");
                String totpre, pa = "0", deduct;
                
                // Type O is looked up in ordmast; every other type that passed the filter is
                // looked up in indmast.
                if(polm.get("policyType").charAt(0) == 'O')
                    mast = ordm;
                else
                    mast = indm;
                // A line is written only when both the application and the master record are
                // found, but the two per-policy files are closed either way.
                if(appm.equal(polm.get("applicationNo")) &&
                        mast.equal(polm.get("policyNo"))){
                    // the master files are repositioned below, so keep a copy of this policy
                    Record record = mast.copy();
                    // The base amount uses status 'I' and the application's plan, sum and due
                    // date, with the plan code passed in both plan positions.
                    deduct = UnwCondition.upsum('I', 
                    appm.get("planCode"),
                    appm.get("lifeSum"),
                    appm.get("dueDate"),
                    appm.get("planCode"),
                    DateInfo.sysDate())[0];
                    // A non-blank attachment means linked policies are listed in the history file,
                    // and their amounts are summed into pa.
                    if(polm.get("attachment").trim().length() > 0){
                        // History rows are keyed from the application number, so the scan starts
                        // just past it and stops at the first row of another application.
                        boolean hisp = hism.great(appm.get("applicationNo"));
                        while(hisp && 
                            hism.get("applicationNo").compareTo(appm.get("applicationNo")) == 0){
                           if(hism.get("infoType").charAt(0) == 'I'){
                              if(indm.equal(hism.get("index").substring(0, 8))){
                                 pa = M.addnum(UnwCondition.upsum(indm.get("policyStatus1").charAt(0),
                                        indm.get("planCode"),
                                        indm.get("sum"),
                                        indm.get("payPeriod") + "01",
                                        indm.get("planCode"),
                                        DateInfo.sysDate())[0], pa);
                              }
                           }else if(hism.get("infoType").charAt(0) == 'O'){
                              // An O row is valued the same way but with the ordinary policy's
                              // dueDate; rows of other info types add nothing.
                              if(ordm.equal(hism.get("index").substring(0, 8))){
                                 pa = M.addnum(UnwCondition.upsum(ordm.get("policyStatus1").charAt(0),
                                            ordm.get("planCode"),
                                            ordm.get("sum"),
                                            ordm.get("dueDate"),
                                            ordm.get("planCode"),
                                            DateInfo.sysDate())[0], pa);                              
                              }
                           }
                           hisp = hism.next();
                        }
                    }
                    // With no attachment, pa stays "0" and totpre equals deduct; for example, an
                    // attachment worth 500 and a deduct of 1000 give 1500.
                    totpre = M.addnum(pa, deduct);
                    String em = "0";
                    
                    // Extra-premium rows are keyed by policy number plus rider type, so the first
                    // row after that key is accepted only if both its policy number and its
                    // trimmed extra type match.
                    if(exrm.great(appm.get("policyNo") + RiderType.LIFE)
                        && exrm.get("policyNo").compareTo(appm.get("policyNo")) == 0 && 
                        exrm.get("extraType").trim().compareTo(RiderType.LIFE.trim()) == 0)
                        em = exrm.get("emRate");
                    // Fields are policy number, name, plan, sum, base amount, total, effective
                    // date, status, status date, class and extra rate; status and class come from
                    // the saved copy.
                    fos.write(M.utos(
                        appm.get("policyNo") + ":" + 
                        appm.get("firstName").trim() 
                        + " " + appm.get("lastName").trim() + ":" +
                        appm.get("planCode") + ":" + 
                        appm.get("lifeSum") + ":" +
                        deduct + ":" + totpre + ":" +
                        DateInfo.formatDate(1, appm.get("effectiveDate")) + ":" +
                        record.get("policyStatus1") + ":" +
                        DateInfo.formatDate(1,record.get("policyStatusDate1")) + ":" +
                        record.get("class") + ":" + em));
                    fos.write('\n');
                }
                appm.close();
                hism.close();
            }
            polp = polm.next();
        }  
        polm.close();
    }
    /**
     * Writes every policy with a qualifying claim to claimDB.txt, which is created anew rather
     * than appended to; neither parameter is read here.
     */
    Project1811(int x, String year) throws Exception{
        Mrecord claim = Masic.opens("claim@cclaim");
        // The claim file is switched to key number 2 before positioning, so the great call and the
        // next calls follow that key.
        claim.start(2);
        Mrecord indm = Masic.opens("indmast@mstpolicy"),
                ordm = Masic.opens("ordmast@mstpolicy"),
                whlm = Masic.opens("whlmast@mstpolicy"),
                namem = Masic.opens("name@mstperson"),
                personm = Masic.opens("person@mstperson"),
                exerm = Masic.opens("extrapremium@mstpolicy"),
                polm;
        FileOutputStream fos = new FileOutputStream("claimDB.txt");
        Vector vectPolicy = new Vector();
        boolean claimp;
        
        // The scan starts at the first key after "2554" and runs to the end of the file.
        claimp = claim.great("2554");
        while(claimp){
            switch(claim.get("mstType").charAt(0)){
            case 'I':
                polm = indm;
                break;
            case 'O':
                polm = ordm;
                break;
            case 'W':
                polm = whlm;
                break;
            default:
                polm = null;
            }
            // classR keeps "N" for W policies, which take no class from their master.
            String classR = "N";
            if(polm.equal(claim.get("policyNo"))){
                // Only status D or B with a status-date year strictly above "2554" is kept, and
                // vectPolicy holds the numbers already written, so a policy with several claims
                // gives one line.
                if((polm.get("policyStatus1").charAt(0) == 'D' ||
                    polm.get("policyStatus1").charAt(0) == 'B') &&
                      M.cmps(polm.get("policyStatusDate1").substring(0, 4), "2554") > 0 &&
                      vectPolicy.contains(polm.get("policyNo")) == false){
                    vectPolicy.add(polm.get("policyNo"));
                    String index;
                    String mngCode = "";
                    // "::" fills the three person fields with empty values, so lines keep the same
                    // column count when the name or person record is missing.
                    String ageBirth = "::";
                    // The valuation date follows the monthly listing: payPeriod plus "01" for
                    // individual policies and dueDate for the others.
                    if(claim.get("mstType").charAt(0) == 'I')
                        index = polm.get("payPeriod") + "01";
                    else
                        index = polm.get("dueDate");
                    if(claim.get("mstType").charAt(0) != 'W')
                        classR = polm.get("class");
                    if(namem.equal(polm.get("nameID"))){
                        mngCode = namem.get("firstName").trim() + " " + 
                                  namem.get("lastName").trim();
                        if(personm.equal(namem.get("personID"))){
                            ageBirth = personm.get("referenceID");
                            ageBirth += ":" +
                            DateInfo.formatDate(1, personm.get("birthDate")) +
                            ":" + personm.get("sex");
                        }else
                            ageBirth = "::";
                        
                    }
                    String emRate = "0";
                    if(exerm.great(polm.get("policyNo") + RiderType.LIFE)
                        && exerm.get("policyNo").compareTo(polm.get("policyNo")) == 0 && 
                        exerm.get("extraType").trim().compareTo(RiderType.LIFE.trim()) == 0)
                        emRate = exerm.get("emRate");
                    // The value is computed with status 'I' whatever the policy's real status, and
                    // only result[0] is written.
                    String[] result = UnwCondition.upsum('I',
                                polm.get("planCode"),
                                polm.get("sum"),
                                index,
                                polm.get("planCode"),
                                DateInfo.sysDate());
                    fos.write(M.utos(claim.get("policyNo")
                        + ":" + mngCode + ":" + ageBirth + ":" + polm.get("planCode") + ":"
                        + polm.get("sum") + ":" + result[0] + ":" + DateInfo.formatDate(1, polm.get("effectiveDate")) + ":"
                        + polm.get("policyStatus1") + ":" 
                        + DateInfo.formatDate(1,polm.get("policyStatusDate1")) + ":"
                        + classR + ":" + emRate));
                    fos.write('\n');
                    
                }
            }
            claimp = claim.next();
        }
        claim.close();
    }
}
