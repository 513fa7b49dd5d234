/*
 * Copies each record from oldlastdecision into lastdecision field by field, using the field names
 * of the old file's layout.
 */
import manit.Masic;
import manit.Mrecord;

class ReformatLastDecision {

    public static void main(String[] args) {

            Mrecord nw = Masic.opens("lastdecision@cunderwrite");
            Mrecord old = Masic.opens("oldlastdecision@cunderwrite");
            
            for (boolean st = old.first(); st; st = old.next()) {
                // Filled with '0' before each copy, so any field the old layout lacks is written
                // with that fill.
                nw.set('0');
                String[] colname = old.layout().fieldName();
                for (int i=0;i<colname.length;i++) {
                    nw.set(colname[i],old.get(colname[i]));                    
                }
                
                nw.insert();
            }
            
                nw.close();
                old.close();

    }
}
