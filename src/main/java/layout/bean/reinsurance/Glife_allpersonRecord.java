/*
 * Turns a Glife_allpersonBean into a Record for the glife_allperson@reinsurance layout and back,
 * handing both directions to BeanRecord.
 */
package layout.bean.reinsurance;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between Glife_allpersonBean and a Record of glife_allperson@reinsurance.
public class Glife_allpersonRecord {
	public static Record getRecord(Glife_allpersonBean bean) {
		return BeanRecord.toRecord(bean, "glife_allperson@reinsurance");
	}

	public static Glife_allpersonBean getGlife_allpersonBean(Record record) {
		// The cast relies on toBean building an instance of the class passed in.
		return (Glife_allpersonBean) BeanRecord.toBean(record, Glife_allpersonBean.class);
	}
}
