/*
 * Static converter pair that hands FreelookBean to BeanRecord with the freelook@cunderwrite layout
 * and casts the reverse result back.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between FreelookBean and a Record of freelook@cunderwrite.
public class FreelookRecord {
	public static Record getRecord(FreelookBean bean) {
		return BeanRecord.toRecord(bean, "freelook@cunderwrite");
	}

	public static FreelookBean getFreelookBean(Record record) {
		return (FreelookBean) BeanRecord.toBean(record, FreelookBean.class);
	}
}
