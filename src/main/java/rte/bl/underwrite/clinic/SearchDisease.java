/*
 * Lists the diseases recorded in one company's clinic checkups within a date range. It walks
 * clinic_checkup on key 1 from s_date. For each record it splits the "disease" field into
 * comma-separated "code:..." entries and looks each code up in clinic_disease. Each match adds a
 * row of group, English name, name, company and employee ID to the returned Vector.
 */
package rte.bl.underwrite.clinic;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

public class SearchDisease extends Mrte {

public boolean paramOK(Object param) {
    return CheckParam.checkObjectArray(param, 3);
}
 
public Object result(Object param) throws Exception {
      String[] p = (String[])param;
      String s_date = p[0];
      String e_date = p[1];
	  String cp = p[2];
      
      Vector re = new Vector();
      
      Mrecord m1 = Masic.opens("clinic_checkup@cunderwrite");
      Mrecord m2 = Masic.opens("clinic_disease@cunderwrite");
      m2.start(1);
      m1.start(1);
      // The do-while runs only if equalGreat finds a record at or after s_date. The first record
      // dated after e_date ends the whole scan rather than being skipped.
      if(m1.equalGreat(s_date)) do{
            if(M.cmps(m1.get("checkDate"),s_date) < 0)
                 break;
            if(M.cmps(m1.get("checkDate"),e_date) > 0)
                 break;

            // In a do-while, continue jumps to the m1.next() condition, so a record from another
            // company is passed over without ending the loop.
            if(M.cmps(cp,m1.get("company")) != 0)
                 continue;

            String s = m1.get("disease");
            String[] dis = s.split(",");
            for(int i=0; i<dis.length; i++) {
               // Only dd[0], the code before the colon, is used for the lookup. Entries without a
               // colon are skipped, so "A01:2,B05" looks up A01 and ignores B05.
               String[] dd = dis[i].split(":"); 
               if(dd.length < 2)
                 continue;
               System.out.println("disease="+dd[0]+"  "+dd[1]);
               if(!m2.equal(dd[0]))
                 continue;
               re.addElement(new String[]{m2.get("group"),m2.get("diseaseEng"),
                      m2.get("diseaseName"),m1.get("company"),m1.get("employeeID")}); 
            }   
            
      } while(m1.next());     

      return(re);
}    
 

  
}
