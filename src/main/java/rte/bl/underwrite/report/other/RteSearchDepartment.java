/*
 * Looks up a sales ID in the person file and finds its node in the struct file. It then climbs
 * parent links until it meets a parent structure ID that starts with 'L'. It returns characters 1
 * to 3 of that ID as the department, or "999" when any step fails. Both files are closed on both
 * normal return paths.
 */
package rte.bl.underwrite.report.other;

import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

public class RteSearchDepartment extends Mrte {
    public boolean paramOK(Object arg) {
        return (arg instanceof String);
    }

    public Object result(Object arg) throws Exception {
        String salesID = (String) arg;
        Mrecord person = Masic.opens("person@sales");
        Mrecord struct = Masic.opens("struct@sales");
        // Both files are first searched on index 1; struct is switched to index 0 only for the
        // parent climb.
        person.start(1);
        struct.start(1);
        // Stays "999" if the person, its struct node or an L-prefixed ancestor is not found.
        String result = "999";
        boolean cont = person.equal(salesID);
        if (cont) {
            System.out.println("salesID=" + person.get("salesID"));
            cont = struct.equal(person.get("salesID"));
            if (cont) {
                System.out.println("parentStrid=" + struct.get("parentStrid"));
                // From here each lookup takes a parentStrid value, so the climb moves one level
                // per equal call.
                struct.start(0);
                cont = struct.equal(struct.get("parentStrid"));
                System.out.println("parentStrid=" + struct.get("parentStrid") + "     ok " + cont);
                while (cont) {
                    System.out.println("strid=" + struct.get("strid"));
                    // The current node's parent is tested before moving up, e.g. a parentStrid of
                    // "L0450" gives "045".
                    if (struct.get("parentStrid").charAt(0) == 'L') {
                        result = struct.get("parentStrid").substring(1, 4);
                        System.out.println("department = " + result);
                        person.close();
                        struct.close();
                        return result;
                    }
                    // The climb ends when a parent cannot be found, leaving result at "999".
                    cont = struct.equal(struct.get("parentStrid"));
                }
            }
        }
        person.close();
        struct.close();
        return result;
    }

    /**
     * Runs the lookup for the first command-line argument; the returned department is not printed
     * here.
     */
    public static void main(String[] arg) {
        try {
            (new RteSearchDepartment()).result(arg[0]);
        } catch (Exception e) {
            System.out.println("Exception = " + e.getMessage());
        }
    }
}
