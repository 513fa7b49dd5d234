/*
 * Both static methods hand their work to BeanRecord and keep no state, so they need no instance
 * and can be called in any order. The bean returned by toBean is cast back to
 * ConsultphysicianBean.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between ConsultphysicianBean and a Record of consultphysician@cunderwrite.
public class ConsultphysicianRecord {
	public static Record getRecord(ConsultphysicianBean bean) {
		return BeanRecord.toRecord(bean, "consultphysician@cunderwrite");
	}

	public static ConsultphysicianBean getConsultphysicianBean(Record record) {
		return (ConsultphysicianBean) BeanRecord.toBean(record, ConsultphysicianBean.class);
	}
}
