// Local Parse Server for the app: listens on loopback only, stores in the local PostgreSQL and
// records mails (email verification, password reset) in a file instead of sending them.
const path = require('path');
const express = require('express');
const { ParseServer } = require('parse-server');

const port = Number(process.env.PARSE_PORT || 1337);
const serverURL = `http://127.0.0.1:${port}/parse`;

const config = {
  databaseURI: process.env.PARSE_DATABASE_URI || 'postgres://parse@127.0.0.1:5433/parse',
  appId: process.env.PARSE_APP_ID || 'babyplus',
  masterKey: process.env.PARSE_MASTER_KEY || 'local-master-key',
  masterKeyIps: ['127.0.0.1', '::1'],
  serverURL,
  publicServerURL: serverURL,
  appName: 'Baby+',
  cloud: path.join(__dirname, 'cloud', 'main.js'),
  verifyUserEmails: true,
  preventLoginWithUnverifiedEmail: false,
  emailAdapter: {
    module: path.join(__dirname, 'mail-adapter.js'),
    options: { file: process.env.PARSE_MAIL_FILE || path.join(__dirname, 'mail.log') },
  },
  logsFolder: process.env.PARSE_LOGS_FOLDER || path.join(__dirname, 'logs'),
  allowClientClassCreation: true,
  enableInsecureAuthAdapters: false,
};

async function main() {
  const server = new ParseServer(config);
  await server.start();
  const app = express();
  app.use('/parse', server.app);
  app.listen(port, '127.0.0.1', () => console.log(`parse-server running on ${serverURL}`));
}

main().catch((e) => {
  console.error(e);
  process.exit(1);
});
