/* JNI library ppharupdf for com.zenvetia.libharupdf.ppPDF, built on libharu (-lhpdf).
 * createPDF(storePath, imagePaths): one A4 page per JPEG image, the image fitted and centred,
 * saved to storePath. Returns 0 on success, else the libharu error code (or -1). */
#include <jni.h>
#include <setjmp.h>
#include <string.h>
#include <hpdf.h>

static void onError(HPDF_STATUS err, HPDF_STATUS detail, void *data)
{
	longjmp(*(jmp_buf *)data, err ? (int)err : -1);
}

/* Copies a Java string into buf, so nothing is held when libharu jumps out. */
static const char *cstr(JNIEnv *env, jstring js, char *buf, size_t size)
{
	buf[0] = 0;
	if (js) {
		const char *s = (*env)->GetStringUTFChars(env, js, NULL);
		strncpy(buf, s, size - 1);
		buf[size - 1] = 0;
		(*env)->ReleaseStringUTFChars(env, js, s);
		(*env)->DeleteLocalRef(env, js);
	}
	return buf;
}

JNIEXPORT jint JNICALL Java_com_zenvetia_libharupdf_ppPDF_createPDF(JNIEnv *env, jobject self, jstring store, jobjectArray images)
{
	char path[4096];
	jmp_buf jb;
	HPDF_Doc pdf;
	volatile int rc;
	jsize i, n = images ? (*env)->GetArrayLength(env, images) : 0;

	if (store == NULL || (pdf = HPDF_New(onError, &jb)) == NULL)
		return -1;
	if ((rc = setjmp(jb)) == 0) {
		for (i = 0; i < n; i++) {
			HPDF_Image img = HPDF_LoadJpegImageFromFile(pdf,
					cstr(env, (*env)->GetObjectArrayElement(env, images, i), path, sizeof path));
			HPDF_Page page = HPDF_AddPage(pdf);
			HPDF_Page_SetSize(page, HPDF_PAGE_SIZE_A4, HPDF_PAGE_PORTRAIT);
			float pw = HPDF_Page_GetWidth(page), ph = HPDF_Page_GetHeight(page);
			float iw = HPDF_Image_GetWidth(img), ih = HPDF_Image_GetHeight(img);
			float s = pw / iw < ph / ih ? pw / iw : ph / ih;
			HPDF_Page_DrawImage(page, img, (pw - iw * s) / 2, (ph - ih * s) / 2, iw * s, ih * s);
		}
		HPDF_SaveToFile(pdf, cstr(env, (*env)->NewLocalRef(env, store), path, sizeof path));
	}
	HPDF_Free(pdf);
	return rc;
}
