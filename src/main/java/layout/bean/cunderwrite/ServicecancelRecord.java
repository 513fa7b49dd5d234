/*
 * Two static hand-offs to BeanRecord: a bean goes out with the servicecancel@cunderwrite layout
 * name, and a Record comes back as a ServicecancelBean via a cast.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between ServicecancelBean and a Record of servicecancel@cunderwrite.
public class ServicecancelRecord {
	public static Record getRecord(ServicecancelBean bean) {
		return BeanRecord.toRecord(bean, "servicecancel@cunderwrite");
	}

	public static ServicecancelBean getServicecancelBean(Record record) {
		return (ServicecancelBean) BeanRecord.toBean(record, ServicecancelBean.class);
	}
}
