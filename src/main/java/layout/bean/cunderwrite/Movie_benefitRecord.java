/*
 * Stateless converter: getRecord gives BeanRecord.toRecord the bean and the movie_benefit layout
 * name, and getMovie_benefitBean casts the bean that BeanRecord.toBean builds.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between Movie_benefitBean and a Record of movie_benefit@cunderwrite.
public class Movie_benefitRecord {
	public static Record getRecord(Movie_benefitBean bean) {
		return BeanRecord.toRecord(bean, "movie_benefit@cunderwrite");
	}

	public static Movie_benefitBean getMovie_benefitBean(Record record) {
		return (Movie_benefitBean) BeanRecord.toBean(record, Movie_benefitBean.class);
	}
}
