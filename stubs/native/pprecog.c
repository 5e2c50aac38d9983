/* Stand-in for the pprecog document-analysis glue (instance natives of
 * com.zenvetia.wnrecognize.PPRecognition), paired with the pphwrsdk stand-in: it packs the ink
 * into the arrays that stand-in reads and turns its analysis result into WN objects. The layouts
 * are described at the top of pphwrsdk.c. Every stroke of the result comes back as a new WNStroke;
 * sections get direction 0x1000 (horizontal). */
#include <jni.h>
#include <stdlib.h>

#define F(name) JNICALL Java_com_zenvetia_wnrecognize_PPRecognition_##name
#define PKG "com/zenvetia/wnbaseobject/"

/* Size of the last section object, for sizing the analysis result. */
static jsize sectionLen, sectionStrokes;

static jshortArray interleave(JNIEnv *env, jshortArray xs, jshortArray ys, const jshort *head, int nh)
{
	jsize n = (*env)->GetArrayLength(env, xs), i;
	jshort *x = (*env)->GetShortArrayElements(env, xs, NULL), *y = (*env)->GetShortArrayElements(env, ys, NULL);
	jshort *buf = malloc((nh + 2 * n + 1) * sizeof *buf);
	jshortArray r = (*env)->NewShortArray(env, nh + 2 * n);

	for (i = 0; i < nh; i++)
		buf[i] = head[i];
	for (i = 0; i < n; i++) {
		buf[nh + 2 * i] = x[i];
		buf[nh + 2 * i + 1] = y[i];
	}
	(*env)->ReleaseShortArrayElements(env, xs, x, JNI_ABORT);
	(*env)->ReleaseShortArrayElements(env, ys, y, JNI_ABORT);
	if (r)
		(*env)->SetShortArrayRegion(env, r, 0, nh + 2 * n, buf);
	free(buf);
	return r;
}

JNIEXPORT jshortArray F(createRawCharData)(JNIEnv *env, jobject self, jshortArray xs, jshortArray ys)
{
	return interleave(env, xs, ys, NULL, 0);
}

JNIEXPORT jshortArray F(createSectionObject)(JNIEnv *env, jobject self, jshortArray xs, jshortArray ys,
		jint l, jint t, jint r, jint b, jint strokes)
{
	jshort head[5] = {l, t, r, b, strokes};
	sectionLen = 5 + 2 * (*env)->GetArrayLength(env, xs);
	sectionStrokes = strokes;
	return interleave(env, xs, ys, head, 5);
}

JNIEXPORT jshortArray F(createAnalyzedResult)(JNIEnv *env, jobject self)
{
	return (*env)->NewShortArray(env, 1 + 7 * sectionStrokes + sectionLen);
}

JNIEXPORT void F(delRawCharData)(JNIEnv *env, jobject self, jshortArray a) {}
JNIEXPORT void F(showRawCharData)(JNIEnv *env, jobject self, jshortArray a) {}
JNIEXPORT void F(showAnalyzedResult)(JNIEnv *env, jobject self, jshortArray a) {}
JNIEXPORT void F(deleteDATempMemory)(JNIEnv *env, jobject self) { sectionLen = sectionStrokes = 0; }

static jobject make(JNIEnv *env, const char *cls)
{
	jclass c = (*env)->FindClass(env, cls);
	return (*env)->NewObject(env, c, (*env)->GetMethodID(env, c, "<init>", "()V"));
}

static jobject field(JNIEnv *env, jobject o, const char *name, const char *sig)
{
	return (*env)->GetObjectField(env, o, (*env)->GetFieldID(env, (*env)->GetObjectClass(env, o), name, sig));
}

static void setInt(JNIEnv *env, jobject o, const char *name, int v)
{
	(*env)->SetIntField(env, o, (*env)->GetFieldID(env, (*env)->GetObjectClass(env, o), name, "I"), v);
}

static void add(JNIEnv *env, jobject list, jobject item)
{
	jclass c = (*env)->FindClass(env, "java/util/ArrayList");
	(*env)->CallBooleanMethod(env, list, (*env)->GetMethodID(env, c, "add", "(Ljava/lang/Object;)Z"), item);
}

static void addTo(JNIEnv *env, jobject o, const char *list, jobject item)
{
	add(env, field(env, o, list, "Ljava/util/ArrayList;"), item);
}

static void setRect(JNIEnv *env, jobject o, const char *name, const jshort *r)
{
	jobject rect = field(env, o, name, "L" PKG "WNRect;");
	setInt(env, rect, "left", r[0]);
	setInt(env, rect, "top", r[1]);
	setInt(env, rect, "right", r[2]);
	setInt(env, rect, "bottom", r[3]);
}

static jobject point(JNIEnv *env, int x, int y)
{
	jclass c = (*env)->FindClass(env, PKG "WNPoint");
	return (*env)->NewObject(env, c, (*env)->GetMethodID(env, c, "<init>", "(II)V"), x, y);
}

static void addLine(JNIEnv *env, jobject table, const char *list, int x0, int y0, int x1, int y1)
{
	jobject line = make(env, PKG "WNLine");
	setInt(env, field(env, line, "begin", "L" PKG "WNPoint;"), "x", x0);
	setInt(env, field(env, line, "begin", "L" PKG "WNPoint;"), "y", y0);
	setInt(env, field(env, line, "end", "L" PKG "WNPoint;"), "x", x1);
	setInt(env, field(env, line, "end", "L" PKG "WNPoint;"), "y", y1);
	addTo(env, table, list, line);
}

/* Adds the strokes at r[*o] (count, then per stroke pointCount and x,y pairs) to list rawStrokes of obj. */
static void strokes(JNIEnv *env, jobject obj, const jshort *r, int *o)
{
	jclass sc = (*env)->FindClass(env, PKG "WNStroke"), pc = (*env)->FindClass(env, PKG "WNPoint");
	jmethodID addPoint = (*env)->GetMethodID(env, sc, "add", "(L" PKG "WNPoint;)V");
	jmethodID newPoint = (*env)->GetMethodID(env, pc, "<init>", "(II)V");
	int n = r[(*o)++], i, j;

	for (i = 0; i < n; i++) {
		(*env)->PushLocalFrame(env, 16);
		jobject stroke = make(env, PKG "WNStroke");
		int pts = r[(*o)++];
		for (j = 0; j < pts; j++, *o += 2) {
			jobject p = (*env)->NewObject(env, pc, newPoint, r[*o], r[*o + 1]);
			(*env)->CallVoidMethod(env, stroke, addPoint, p);
			(*env)->DeleteLocalRef(env, p);
		}
		addTo(env, obj, "rawStrokes", stroke);
		(*env)->PopLocalFrame(env, NULL);
	}
}

static jobject section(JNIEnv *env, const jshort *r, int *o)
{
	jobject s = make(env, PKG "WNSectionObject");
	setRect(env, s, "rawRect", r + *o);
	setInt(env, s, "direction", 0x1000);
	*o += 4;
	strokes(env, s, r, o);
	return s;
}

JNIEXPORT void F(getWNAnalyzedResult)(JNIEnv *env, jobject self, jshortArray result, jobject out)
{
	jsize n = (*env)->GetArrayLength(env, result);
	jshort *r = (*env)->GetShortArrayElements(env, result, NULL);
	int count = n ? r[0] : 0, o = 1, i;

	for (i = 0; i < count; i++) {
		int kind = r[o++];
		const jshort *box = r + o;
		(*env)->PushLocalFrame(env, 64);
		if (kind == 0x10) { /* polyline shape: drawn from the first to the last point */
			jobject s = make(env, PKG "WNShapeObject");
			int first = o + 6, last = first + (r[first - 1] > 0 ? 2 * r[first - 1] - 2 : 0);
			setInt(env, s, "type", kind);
			setRect(env, s, "rawRect", box);
			setRect(env, s, "rawWithinRect", box);
			addTo(env, s, "rawDrawPoints", point(env, r[first], r[first + 1]));
			addTo(env, s, "rawDrawPoints", point(env, r[last], r[last + 1]));
			o += 4;
			strokes(env, s, r, &o);
			addTo(env, out, "shapes", s);
		} else if (kind == 3) { /* one cell, framed by the box, holding one section */
			jobject t = make(env, PKG "WNTableObject"), cell = make(env, PKG "WNCell");
			setRect(env, t, "rawRect", box);
			setRect(env, t, "rawDrawTableRect", box);
			addLine(env, t, "rawDrawVertLine", box[0], box[1], box[0], box[3]);
			addLine(env, t, "rawDrawVertLine", box[2], box[1], box[2], box[3]);
			addLine(env, t, "rawDrawHorzLines", box[0], box[1], box[2], box[1]);
			addLine(env, t, "rawDrawHorzLines", box[0], box[3], box[2], box[3]);
			setRect(env, cell, "rawRect", box);
			setInt(env, cell, "rightVertLineIndex", 1);
			setInt(env, cell, "bottomHorzLineIndex", 1);
			addTo(env, cell, "sectionObjects", section(env, r, &o));
			addTo(env, t, "drawCells", cell);
			addTo(env, out, "tables", t);
		} else
			addTo(env, out, "sections", section(env, r, &o));
		(*env)->PopLocalFrame(env, NULL);
	}
	(*env)->ReleaseShortArrayElements(env, result, r, JNI_ABORT);
}
