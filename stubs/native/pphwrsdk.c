/* Stand-in for the pphwrsdk handwriting engine (JNI class com.zenvetia.ime.hwr.JNISDK_HWR).
 * No package provides the engine; this does plain geometry on the ink it is given:
 * - HWRConnect succeeds when the dictionary file can be opened (its content is not read).
 * - Fly-point removal and beautify hand the ink back unchanged.
 * - Recognition: one line; strokes whose x ranges overlap (y ranges when vertical, 0x2000) form
 *   one character with one candidate: 'l' tall, '-' flat, 'o' otherwise. The licence blob is not checked.
 * - Document analysis: one section with all strokes; TABLE: one one-cell table holding that section;
 *   POLYLINE: one polyline shape per stroke.
 * - CheckBoundary: font sizes from the word heights and the page size.
 * Ink ("raw char data", made by libpprecog): x,y pairs, (-1,y) after each stroke, last pair (-1,0).
 * Section object: l,t,r,b, strokeCount, then x,y pairs with (-1,-1) after each stroke.
 * Analysis result: objCount, per object kind (1 section, 3 table, 0x10 polyline), l,t,r,b,
 * strokeCount, per stroke pointCount and x,y pairs. */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define F(name) JNICALL Java_com_zenvetia_ime_hwr_JNISDK_1HWR_##name

JNIEXPORT jint F(HWRConnect)(JNIEnv *env, jclass c, jbyteArray db1, jboolean m1, jbyteArray db2, jboolean m2,
		jbyteArray db3, jboolean m3, jbyteArray ai)
{
	char path[4096] = "";
	jsize n = db1 ? (*env)->GetArrayLength(env, db1) : 0;
	FILE *f;

	if (n >= (jsize)sizeof path)
		return -1;
	if (n > 0)
		(*env)->GetByteArrayRegion(env, db1, 0, n, (jbyte *)path);
	path[n] = 0;
	if ((f = fopen(path, "rb")) == NULL)
		return -1;
	fclose(f);
	return 0;
}

JNIEXPORT void F(HWRDisconnect)(JNIEnv *env, jclass c) {}
JNIEXPORT jint F(HWRSetType)(JNIEnv *env, jclass c, jint type) { return 0; }
JNIEXPORT jshort F(PPHWRRemoveFlyPoint)(JNIEnv *env, jclass c, jshortArray ink) { return 0; }
JNIEXPORT void F(PPHWRFreeAnalysisResult)(JNIEnv *env, jclass c, jshortArray r) {}

static void copyInk(JNIEnv *env, jshortArray from, jshortArray to)
{
	jsize n = (*env)->GetArrayLength(env, from), m = (*env)->GetArrayLength(env, to);
	jshort *p = (*env)->GetShortArrayElements(env, from, NULL);
	(*env)->SetShortArrayRegion(env, to, 0, n < m ? n : m, p);
	(*env)->ReleaseShortArrayElements(env, from, p, JNI_ABORT);
}

JNIEXPORT jshort F(PPHWRBeautifyInkR)(JNIEnv *env, jclass c, jint type, jboolean first, jboolean last, jshort l, jshort t,
		jshort r, jshort b, jshort spacing, jshortArray ink, jcharArray cand, jshortArray result)
{
	copyInk(env, ink, result);
	return 0;
}

JNIEXPORT jshort F(PPHWRConvertUTF16_12_1UTF32)(JNIEnv *env, jclass c, jshortArray u16, jintArray u32, jint size)
{
	jshort v;
	for (jint i = 0; i < size; i++) {
		(*env)->GetShortArrayRegion(env, u16, i, 1, &v);
		jint w = (jchar)v;
		(*env)->SetIntArrayRegion(env, u32, i, 1, &w);
	}
	return 0;
}

JNIEXPORT jshort F(PPHWRConvertUTF32_12_1UTF16)(JNIEnv *env, jclass c, jintArray u32, jshortArray u16, jint size)
{
	jint w;
	for (jint i = 0; i < size; i++) {
		(*env)->GetIntArrayRegion(env, u32, i, 1, &w);
		jshort v = (jshort)w;
		(*env)->SetShortArrayRegion(env, u16, i, 1, &v);
	}
	return 0;
}

/* Strokes of an ink array: bounding boxes and the offset of each stroke's first point. */
typedef struct { int l, t, r, b, start, count; } Stroke;

static int splitInk(const jshort *p, int n, Stroke **out)
{
	int i, k = 0;
	Stroke *s = calloc(n / 2 + 1, sizeof *s), *cur = s;

	for (i = 0; i + 1 < n; i += 2) {
		if (cur->count == 0)
			cur->start = i;
		if (p[i] == -1) {
			k++;
			cur = s + k;
			continue;
		}
		if (cur->count == 0 || p[i] < cur->l) cur->l = p[i];
		if (cur->count == 0 || p[i] > cur->r) cur->r = p[i];
		if (cur->count == 0 || p[i + 1] < cur->t) cur->t = p[i + 1];
		if (cur->count == 0 || p[i + 1] > cur->b) cur->b = p[i + 1];
		cur->count++;
	}
	*out = s;
	return k;
}

static void unite(Stroke *g, const Stroke *s)
{
	if (s->count == 0)
		return;
	if (g->count == 0) {
		*g = *s;
		return;
	}
	if (s->l < g->l) g->l = s->l;
	if (s->t < g->t) g->t = s->t;
	if (s->r > g->r) g->r = s->r;
	if (s->b > g->b) g->b = s->b;
	g->count += s->count;
}

static int overlaps(const Stroke *g, const Stroke *s, int vert)
{
	return g->count == 0 || s->count == 0 || (vert ? s->t <= g->b && s->b >= g->t : s->l <= g->r && s->r >= g->l);
}

JNIEXPORT jshort F(PPHWRProcessPageBR)(JNIEnv *env, jclass c, jint mode, jshortArray ink, jintArray rect, jshortArray box,
		jcharArray content, jint size, jshort keepLine, jbyteArray sig)
{
	jsize n = (*env)->GetArrayLength(env, ink);
	jshort *p = (*env)->GetShortArrayElements(env, ink, NULL);
	Stroke *s, line = {0}, g;
	int vert = (mode & 0x2000) != 0, k = splitInk(p, n, &s), i, j, o = 7, rc = 0;
	jchar *out = calloc(size > 7 ? size : 7, sizeof *out);

	(*env)->ReleaseShortArrayElements(env, ink, p, JNI_ABORT);
	for (i = 0; i < k && !rc; i = j) {
		g = s[i];
		for (j = i + 1; j < k && overlaps(&g, s + j, vert); j++)
			unite(&g, s + j);
		if (o + 7 + j - i > size) {
			rc = 1;
			break;
		}
		int w = g.r - g.l, h = g.b - g.t;
		out[o++] = g.l; out[o++] = g.t; out[o++] = g.r; out[o++] = g.b;
		out[o++] = 1;
		out[o++] = h > 2 * w ? 'l' : w > 2 * h ? '-' : 'o';
		out[o++] = j - i;
		while (i < j)
			out[o++] = i++;
		out[6]++;
		unite(&line, &g);
	}
	if (!rc) {
		out[0] = 1;
		out[1] = line.l; out[2] = line.t; out[3] = line.r; out[4] = line.b;
		out[5] = 1;
		(*env)->SetCharArrayRegion(env, content, 0, o, out);
	}
	free(out);
	free(s);
	return rc;
}

/* Writes one result object holding strokes [from, to) of the section's ink. */
static int putObject(jshort *r, int o, int kind, const Stroke *box, const jshort *p, const Stroke *s, int from, int to)
{
	r[0]++;
	r[o++] = kind;
	r[o++] = box->l; r[o++] = box->t; r[o++] = box->r; r[o++] = box->b;
	r[o++] = to - from;
	for (; from < to; from++) {
		r[o++] = s[from].count;
		memcpy(r + o, p + s[from].start, s[from].count * 2 * sizeof *r);
		o += s[from].count * 2;
	}
	return o;
}

JNIEXPORT jshort F(PPHWRDocAnalysis)(JNIEnv *env, jclass c, jshortArray section, jshort type, jshortArray result)
{
	jsize n = (*env)->GetArrayLength(env, section), m = (*env)->GetArrayLength(env, result);
	jshort *p = (*env)->GetShortArrayElements(env, section, NULL);
	Stroke *s, box = {p[0], p[1], p[2], p[3]};
	int k = splitInk(p + 5, n - 5, &s), i, o = 1, need = 1 + 7 * k + n;
	jshort *r = calloc(need, sizeof *r);

	if (type == 0x14)
		for (i = 0; i < k; i++)
			o = putObject(r, o, 0x10, s + i, p + 5, s, i, i + 1);
	else
		o = putObject(r, o, type == 3 ? 3 : 1, &box, p + 5, s, 0, k);
	(*env)->ReleaseShortArrayElements(env, section, p, JNI_ABORT);
	if (o <= m)
		(*env)->SetShortArrayRegion(env, result, 0, o, r);
	free(r);
	free(s);
	return o <= m ? 0 : 1;
}

/* Real (ink unit) size of a font size: 8 -> 134 ... 40 -> 671, as the app pairs them. */
static int real(int pt) { return pt * 671 / 40; }

JNIEXPORT jshort F(PPHWRCheckBoundary)(JNIEnv *env, jclass c, jint type, jshort width, jshort height, jshortArray ink,
		jcharArray words, jshortArray sizeInfo, jshortArray result)
{
	jsize n = (*env)->GetArrayLength(env, words);
	jchar *w = (*env)->GetCharArrayElements(env, words, NULL);
	int count = n ? w[0] : 0, i, o = 1, chars = 0, sum = 0, pt, up;

	/* words: count, per word l,t,r,b, strokeCount, indices, charCount, chars */
	for (i = 0; i < count && o + 5 < n; i++) {
		sum += (jshort)w[o + 3] - (jshort)w[o + 1];
		o += 5 + w[o + 4];
		chars += w[o];
		o += 1 + w[o];
	}
	(*env)->ReleaseCharArrayElements(env, words, w, JNI_ABORT);
	/* normalized: the even size nearest the mean word height; upper bound: the largest size at
	 * which all characters, wrapped at the page width, fit the page height */
	pt = i ? (sum / i * 40 / 671 + 1) & ~1 : 8;
	pt = pt < 8 ? 8 : pt > 40 ? 40 : pt;
	for (up = 40; up > 8; up -= 2)
		if ((long)(chars * real(up) / (width > 0 ? width : 1) + 1) * real(up) <= height)
			break;
	jshort info[5] = {pt, up, up, real(pt), real(pt)};
	(*env)->SetShortArrayRegion(env, sizeInfo, 0, 5, info);
	copyInk(env, ink, result);
	return 0;
}
