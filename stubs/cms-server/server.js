// Stand-in for the CMS delivery API (a content service that cannot be run here): a small HTTP server on
// loopback that serves the content in content.json to the app's CMS client (the Contentful Java SDK,
// pointed here by the server_cms_endpoint setting). It answers the reads the SDK makes:
//   GET /spaces/<space>/environments/<env>/{locales,content_types,entries}
// with the query parameters the app sends (content_type, locale, skip, limit, fields.<f>=, sys.id[in]=,
// sys.updatedAt[gte]=); entries linked from the returned ones' Link fields come in "includes". The card lists
// of topics and global cards are JSON (Object) fields of entry ids, which the app reads as they are.
//   node server.js [port]   (default 1339; CMS_PORT also sets it)
'use strict';
const http = require('http');
const path = require('path');
const fs = require('fs');

const content = JSON.parse(fs.readFileSync(path.join(__dirname, 'content.json'), 'utf8'));
const port = Number(process.argv[2] || process.env.CMS_PORT || 1339);
const defaultLocale = content.locales.find(l => l.default).code;

function valueAt(resource, key) {
  return key.split('.').reduce((v, part) => (v == null ? undefined : v[part]), resource);
}

function linkId(value) {
  return value && value.sys && value.sys.type === 'Link' ? value.sys.id : undefined;
}

// One filter per query parameter; an operator the server does not know is refused, as the API does.
function matches(resource, key, expected) {
  const op = /^(.*)\[(\w+)\]$/.exec(key);
  const field = op ? op[1] : key;
  let actual = field === 'content_type' ? valueAt(resource, 'sys.contentType.sys.id') : valueAt(resource, field);
  actual = linkId(actual) || actual;
  switch (op ? op[2] : 'eq') {
    case 'eq': return Array.isArray(actual) ? actual.map(v => linkId(v) || v).includes(expected) : String(actual) === expected;
    case 'in': return expected.split(',').includes(String(actual));
    case 'gte': return actual !== undefined && String(actual) >= expected;
    default: throw new Error('unsupported operator ' + op[2]);
  }
}

function localized(entry, locale) {
  return Object.assign({}, entry, { sys: Object.assign({}, entry.sys, { locale }) });
}

function page(items, query) {
  const skip = Number(query.skip || 0);
  const limit = Math.min(Number(query.limit || 100), 1000);
  return { sys: { type: 'Array' }, total: items.length, skip, limit, items: items.slice(skip, skip + limit) };
}

function filtered(resources, query) {
  return resources.filter(r => Object.keys(query)
    .filter(k => !['skip', 'limit', 'locale', 'include', 'order'].includes(k))
    .every(k => matches(r, k, query[k])));
}

// The entries and assets the page's items link to in their Link fields (one level, the API's default include).
function includes(items, locale) {
  const shown = new Set(items.map(i => i.sys.id));
  const linked = { Entry: new Map(), Asset: new Map() };
  for (const item of items) {
    const type = content.contentTypes.find(t => t.sys.id === item.sys.contentType.sys.id);
    for (const field of type ? type.fields : []) {
      if (field.type !== 'Link' && !(field.items && field.items.type === 'Link')) continue;
      const value = (item.fields || {})[field.id];
      for (const v of Array.isArray(value) ? value : [value]) {
        const id = linkId(v);
        if (id && !shown.has(id)) {
          const pool = v.sys.linkType === 'Asset' ? content.assets || [] : content.entries;
          const target = pool.find(r => r.sys.id === id);
          if (target) linked[v.sys.linkType].set(id, localized(target, locale));
        }
      }
    }
  }
  return { Entry: [...linked.Entry.values()], Asset: [...linked.Asset.values()] };
}

function answer(kind, query) {
  if (kind === 'locales') return page(content.locales.map(l => Object.assign({ sys: { id: l.code, type: 'Locale' } }, l)), query);
  if (kind === 'content_types') return page(filtered(content.contentTypes, query), query);
  if (kind === 'entries') {
    const locale = query.locale || defaultLocale;
    if (!content.locales.some(l => l.code === locale)) {
      return { status: 400, body: { sys: { type: 'Error', id: 'BadRequest' }, message: 'Unknown locale: ' + locale } };
    }
    const result = page(filtered(content.entries, query), query);
    result.items = result.items.map(e => localized(e, locale));
    result.includes = includes(result.items, locale);
    return result;
  }
  return undefined;
}

http.createServer((req, res) => {
  const url = new URL(req.url, 'http://localhost');
  const route = /^\/spaces\/[^/]+(?:\/environments\/[^/]+)?\/(locales|content_types|entries)\/?$/.exec(url.pathname);
  let status = 404;
  let body = { sys: { type: 'Error', id: 'NotFound' }, message: 'The resource could not be found.' };
  if (req.method === 'GET' && route) {
    try {
      const result = answer(route[1], Object.fromEntries(url.searchParams));
      if (result && result.status) {
        status = result.status;
        body = result.body;
      } else if (result) {
        status = 200;
        body = result;
      }
    } catch (e) {
      status = 400;
      body = { sys: { type: 'Error', id: 'BadRequest' }, message: e.message };
    }
  }
  res.writeHead(status, { 'Content-Type': 'application/vnd.contentful.delivery.v1+json' });
  res.end(JSON.stringify(body));
}).listen(port, '127.0.0.1', () => console.log('CMS stand-in on http://127.0.0.1:' + port + '/'));
