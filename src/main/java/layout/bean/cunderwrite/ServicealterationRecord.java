/*
 * getRecord passes the bean with the servicealteration@cunderwrite layout name to BeanRecord.
 * getServicealterationBean casts toBean's result back and throws ClassCastException if that result
 * is not a ServicealterationBean.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between ServicealterationBean and a Record of servicealteration@cunderwrite.
public class ServicealterationRecord {
	public static Record getRecord(ServicealterationBean bean) {
		return BeanRecord.toRecord(bean, "servicealteration@cunderwrite");
	}

	public static ServicealterationBean getServicealterationBean(Record record) {
		return (ServicealterationBean) BeanRecord.toBean(record, ServicealterationBean.class);
	}
}
